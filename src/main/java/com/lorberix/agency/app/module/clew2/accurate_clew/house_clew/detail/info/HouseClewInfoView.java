/*
 * Single callback the info presenter uses to hand the loaded house record to the screen.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.info;

import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;

import framework.mvp1.base.f.BaseView;

public interface HouseClewInfoView extends BaseView {
    void setClewHouseInfo(HouseClewListBean bean);
}
