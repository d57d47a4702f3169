/*
 * Callback the presenter uses to show the uploaded logo URL on the publishing screen.
 */
package com.lorberix.agency.app.module.home.workbench.zhuanzai.create;

import framework.mvp1.base.f.BaseView;

public interface CreateZhuanZaiView extends BaseView {
    void setLogoImg(String url);
}
