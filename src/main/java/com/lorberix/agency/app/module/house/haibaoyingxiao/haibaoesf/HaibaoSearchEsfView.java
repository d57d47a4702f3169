/*
 * Callback through which the presenter delivers a page of houses, where isRset chooses between
 * replacing the list and appending to it.
 */
package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoesf;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface HaibaoSearchEsfView extends BaseView {

    void setFangyuanListData(boolean isRset, List<FangYuanEntity> rows);
}
