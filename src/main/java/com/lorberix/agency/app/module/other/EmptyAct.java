/*
 * Opens a blank screen with a back action and a white status bar, showing a caller-chosen title.
 * The title reaches the screen through the intent extra that startAct sets.
 */
package com.lorberix.agency.app.module.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.lorberix.agency.R;

import framework.mvp1.base.f.BaseAct;

public class EmptyAct extends BaseAct {

    /**
     * The extra key "title" must match the key read in viewInitialization, and a null titleStr
     * leaves the screen with a null title.
     */
    public static void startAct(Context mContext, String titleStr) {
        Intent intent = new Intent(mContext, EmptyAct.class);
        intent.putExtra("title", titleStr);
        mContext.startActivity(intent);
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.act_empty;
    }

    @Override
    public void doWakeUpBusiness() {

    }
}
