package com.lorberix.agency.app.module.house.base.newhouse.base;

import com.lorberix.agency.app.module.house.base.newhouse.city.CitySelectBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

/**
 * The new-house page with its city choice.
 */
public interface NewHouseView extends BaseView {

    /**
     * The cities to choose from; showChoice is true when the user asked for the choice.
     */
    void setCityList(List<CitySelectBean.DataBean> cityList, boolean showChoice);
}
