/*
 * Callback the presenter uses to hand over a page, replacing rows when isRefresh is true and
 * appending otherwise.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface HouseClewListView extends BaseView {
    void setHouseClewList(boolean isRefresh, List<HouseClewListBean> listBeans);
}
