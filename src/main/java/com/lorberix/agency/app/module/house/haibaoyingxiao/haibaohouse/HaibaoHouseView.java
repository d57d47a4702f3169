package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaohouse;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.f.BaseView;

import java.util.List;

/**
 * The poster house picker's list page.
 */
public interface HaibaoHouseView extends BaseView {

    /**
     * isRefresh true replaces the list, false appends. The list is empty when the request failed.
     */
    void setFangyuanListData(boolean isRefresh, List<FangYuanEntity> fangyuanList);

    /**
     * The sort options (extend.sort) sent with every page.
     */
    void setSortView(String sortJson);
}
