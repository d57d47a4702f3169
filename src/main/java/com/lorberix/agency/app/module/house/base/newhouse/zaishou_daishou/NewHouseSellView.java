/*
 * Callback contract NewHouseSellPresenter uses to pass list rows with their reset flag, and the
 * sort value, to the screen.
 */
package com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface NewHouseSellView extends BaseView {
    /**
     * 填充新房数据
     *
     * @param isRset 是否刷新
     * @param beans  数据Bean（体）
     */
    void setNewHouseListData(boolean isRset, List<NewHouseBean> beans);

    void setSortView(String sort);
}
