/*
 * Callbacks that WorkBenchPresenter uses to hand results to the screen: progress items, one page
 * of houses, and news channels.
 */
package com.lorberix.agency.app.module.home.workbench;

import com.lorberix.agency.app.module.home.workbench.bean.Article2Bean;
import com.lorberix.agency.app.module.home.workbench.bean.WorkBenchBean;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface WorkBenchView extends BaseView {

    void showListData(List<WorkBenchBean> o);

    /**
     * isRset true means the list starts over; false means append, which is also how the empty list
     * after a failed load arrives.
     */
    void setFangyuanList(boolean isRset, List<FangYuanEntity> o);

    void setNewsData(List<Article2Bean> o);
}
