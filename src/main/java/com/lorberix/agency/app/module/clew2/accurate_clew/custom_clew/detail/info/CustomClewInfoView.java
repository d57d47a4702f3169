/*
 * Lets the info presenter hand a fetched customer lead bean to the fragment for display.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.info;

import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;

import framework.mvp1.base.f.BaseView;

public interface CustomClewInfoView extends BaseView {

    void setClewCustomInfo(CustomClewListBean customClewListBean);
}
