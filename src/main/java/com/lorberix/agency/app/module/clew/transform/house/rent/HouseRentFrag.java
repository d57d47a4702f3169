/*
 * Empty house-rent screen built on the MVP fragment base: it creates a HouseRentPresenter,
 * inflates frag_house_rent and gives the hosting activity as its context, which is null while the
 * fragment is detached, and its lifecycle hooks do nothing.
 */
package com.lorberix.agency.app.module.clew.transform.house.rent;

import android.content.Context;

import com.lorberix.agency.R;

import framework.mvp1.base.f.MvpFrag;

public class HouseRentFrag extends MvpFrag<IHouseRentView, IHouseRentModel, HouseRentPresenter> implements IHouseRentView {
    @Override
    public HouseRentPresenter initPresenter() {
        return new HouseRentPresenter();
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_house_rent;
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWakeBussiness() {

    }
}
