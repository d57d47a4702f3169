package com.lorberix.agency.app.module.pic.imagemanager;

import framework.mvp1.base.f.BaseView;

public interface ImageManagerView extends BaseView {
    /**
     * Called by the presenter with each successfully parsed image set; ImageManagerAct implements
     * it.
     */
    void setImageManager(ImageManagerBean imageManagerBean);
}
