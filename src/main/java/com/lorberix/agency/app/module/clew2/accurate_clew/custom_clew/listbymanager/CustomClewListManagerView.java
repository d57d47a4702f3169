/*
 * Contract the manager presenter uses to hand a page of records to the fragment. isReset says
 * whether the page replaces the shown rows or is appended to them.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.listbymanager;

import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface CustomClewListManagerView extends BaseView {
    void setCustomClewList(boolean isReset, List<CustomClewListBean> customClewListBeans);

}
