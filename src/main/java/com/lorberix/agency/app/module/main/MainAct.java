/*
 * Declares a main screen with a tab radio group and two of its buttons, backed by MainPresenter
 * and the act_main layout. Apart from choosing the layout and presenter and offering one
 * icon-sizing helper, most of its hooks are empty.
 */
package com.lorberix.agency.app.module.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.main.model.IMainModel;
import com.lorberix.agency.app.module.main.presenter.MainPresenter;
import com.lorberix.agency.app.module.main.view.IMainView;

import framework.mvp1.base.f.MvpAct;

/**
 * 主界面
 */
public class MainAct extends MvpAct<IMainView, IMainModel, MainPresenter> implements IMainView {

    @BindView(R.id.tabs_rg)
    public RadioGroup mTabRadioGroup;

    @BindView(R.id.one_tab)
    RadioButton oneTab;
    @BindView(R.id.four_tab)
    RadioButton fourTab;

    @Override
    public int setR_Layout() {
        return R.layout.act_main;
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }

    /**
     * 改变RadioButton的图标大小
     */
    public void setRadioButtonTopDrawbleSize(RadioButton tv, int res) {

        Drawable drawable = getResources().getDrawable(res);
        // 22.0f * 2 gives 44, so the icon is drawn 44 by 44 pixels whatever its own size.
        int w = (int) (22.0f * 2);
        int h = (int) (22.0f * 2);
        // setCompoundDrawables uses bounds exactly as set, so without this call the drawable would
        // have empty bounds and not appear; the second argument puts it above the label.
        drawable.setBounds(0, 0, w, h);
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void baseInitialization() {
    }

    @Override
    public void viewInitialization() {

    }

    private void initRadioButton() {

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

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showTipToFollow(boolean show) {

    }
}
