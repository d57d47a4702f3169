/*
 * A fragment that only inflates R.layout.frag_clew_transform_custom_success and hands a
 * TCustomSuccessPresenter to MvpFrag. Each lifecycle hook it overrides is left empty, so all of
 * its behaviour comes from the layout and the base classes.
 */
package com.lorberix.agency.app.module.clew.transform.custom.success;

import android.content.Context;

import com.lorberix.agency.R;

import framework.mvp1.base.f.MvpFrag;

public class TCustomSuccessFrag extends MvpFrag<ITCustomSuccessView, ITCustomSuccessModel, TCustomSuccessPresenter>
        implements ITCustomSuccessView {

    @Override
    public TCustomSuccessPresenter initPresenter() {
        // Each call builds a new presenter with no state of its own.
        return new TCustomSuccessPresenter();
    }

    @Override
    public Context getMContext() {
        // A fragment's getContext() returns null while it is not attached, so getMContext is only
        // useful between attach and detach.
        return getContext();
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_clew_transform_custom_success;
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
