/*
 * Lets a presenter push a fetched customer lead bean into the detail screen for display.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base;

import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;

import framework.mvp1.base.f.BaseView;

public interface CustomClewDetailView extends BaseView {

    void setClewCustomInfo(CustomClewListBean customClewListBean);
}
