/*
 * Screen of an MVP trio for rent details: it builds a new RentDetailPresenter, inflates
 * act_rent_detail and returns itself as its context. Every lifecycle hook it overrides is empty,
 * so the screen loads no data and wires no views.
 */
package com.lorberix.agency.app.module.house.detail.rentdetail;

import android.content.Context;

import com.lorberix.agency.R;

import framework.mvp1.base.f.MvpAct;

public class RentDetailAct extends MvpAct<RentDetailView, RentDetailModel, RentDetailPresenter> implements RentDetailView {
    @Override
    public RentDetailPresenter initPresenter() {
        return new RentDetailPresenter();
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.act_rent_detail;
    }

    @Override
    public Context getMContext() {
        return this;
    }


}
