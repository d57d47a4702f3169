/*
 * Shows the app's loading screen as a plain MVP activity. It supplies the layout and presenter,
 * shows the shared loading view when its views are set up, and hides that view again when the
 * activity is destroyed.
 */
package com.lorberix.agency.app.module.other.loading;

import android.content.Context;

import com.lorberix.agency.R;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.LoadingUtils;

public class DUniLoadingAct extends MvpAct<IDuniLoadView, IDuniLoadModel, DuniLoadPresenter> implements IDuniLoadView {

    @Override
    public int setR_Layout() {
        return R.layout.act_duniloading;
    }

    @Override
    public DuniLoadPresenter initPresenter() {
        return new DuniLoadPresenter();
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {
        // Shows the loading view over this activity through the LoadingUtils singleton; onDestroy
        // hides it with the same activity.
        LoadingUtils.getLoadingUtils().showLoadingView(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    /**
     * The activity itself serves as the context the MVP base asks for.
     */
    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading view after the base teardown so it does not stay attached to a
        // destroyed activity.
        LoadingUtils.getLoadingUtils().hideLoadingView(this);
    }
}
