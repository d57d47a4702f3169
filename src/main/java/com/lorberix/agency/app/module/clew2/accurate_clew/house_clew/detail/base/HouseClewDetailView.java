/*
 * Lets the house-clue detail presenter hand the fetched HouseClewListBean to its screen.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base;

import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;

import framework.mvp1.base.f.BaseView;

public interface HouseClewDetailView extends BaseView {
    void setClewHouseInfo(HouseClewListBean houseClewListBean);
}
