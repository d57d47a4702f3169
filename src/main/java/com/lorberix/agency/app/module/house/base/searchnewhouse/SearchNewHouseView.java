/*
 * Callback the presenter uses to deliver a page of listings; isRset true replaces the list and
 * false appends to it.
 */
package com.lorberix.agency.app.module.house.base.searchnewhouse;

import com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou.NewHouseBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface SearchNewHouseView extends BaseView {
    void setNewHouseListData(boolean isRset, List<NewHouseBean> rows);
}
