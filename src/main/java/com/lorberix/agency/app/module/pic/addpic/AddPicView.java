/*
 * Callback that receives the server paths of uploaded images.
 */
package com.lorberix.agency.app.module.pic.addpic;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface AddPicView extends BaseView {
    void seccuse(List<String> list);
}
