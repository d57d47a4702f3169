/*
 * View contract: setListData receives the flattened country list that CountryPresenter builds.
 */
package com.lorberix.agency.app.module.other.country.view;

import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface ICountryView  extends BaseView {

    void setListData(List<CountryBean> baseResponse);
}
