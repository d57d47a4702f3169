/*
 * Receives ShiPinPresenter's video pages; isRset marks page 1, and failed loads send empty lists.
 */
package com.lorberix.agency.app.module.home.college.shipin.frag;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface ShiPinView extends BaseView {
    void setVideoList(boolean isRset, List<VideoBean> list);
}
