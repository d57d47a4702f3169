/*
 * Callbacks through which SellRentPresenter delivers listing pages and sort data to its view.
 */
package com.lorberix.agency.app.module.house.base.sell_rent;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface ISellRentView extends BaseView {
    public void setFangyuanListData(boolean isReflash, List<FangYuanEntity> list);
    public void setSortView(String json);
}
