/*
 * Callback through which HouseClewListManagerPresenter hands a page of leads to the fragment,
 * replacing rows when isRefresh is true and appending otherwise.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.listbymanager;

import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface HouseClewListManagerView extends BaseView {
    void setHouseClewList(boolean isRefresh, List<HouseClewListBean> listBeans);
}
