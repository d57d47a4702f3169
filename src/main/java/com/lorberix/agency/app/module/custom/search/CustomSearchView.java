/*
 * The callback that delivers a loaded page of customers, flagged by whether the load restarted at
 * page one.
 */
package com.lorberix.agency.app.module.custom.search;

import com.lorberix.agency.app.module.custom.buy_rent.CustomListBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface CustomSearchView extends BaseView {
    void setCustomList(boolean isRset, List<CustomListBean> owners);
}
