/*
 * Registration screen. viewInitialization finds its views by id and wires three taps: the country
 * field opens CountryAct, and the code and register buttons call the presenter. The presenter
 * reads the form through the IRegisterView getters, and the country picked in CountryAct comes
 * back through onActivityResult and is stored on the presenter. The activity closes when
 * doRegisterSuccess is called.
 */
package com.lorberix.agency.app.module.myself.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.myself.register.model.IRegisterModel;
import com.lorberix.agency.app.module.myself.register.presenter.RegisterPresenter;
import com.lorberix.agency.app.module.myself.register.view.IRegisterView;
import com.lorberix.agency.app.module.other.country.CountryAct;
import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;

import framework.mvp1.base.constant.IETConstant;
import framework.mvp1.base.f.MvpAct;

/**
 * <p>
 * 「注册页」: the mobile (also the user name), the country or area picked in CountryAct, the
 * verification code sent to the mobile, the password twice and an optional referrer. Closes once
 * registered.
 */
public class RegisterAct extends MvpAct<IRegisterView, IRegisterModel, RegisterPresenter> implements IRegisterView {

    /**
     * These fields are assigned in viewInitialization, and the getters below read them, so they
     * must not be called before it has run.
     */
    private EditText et_mobile;
    private TextView tv_country;
    private EditText et_code;
    private EditText et_pwd;
    private EditText et_re_pwd;
    private EditText et_pid;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {
        // The ids must exist in act_register; a missing id gives null here and a
        // NullPointerException on first use.
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        tv_country = (TextView) findViewById(R.id.tv_country);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_re_pwd = (EditText) findViewById(R.id.et_re_pwd);
        et_pid = (EditText) findViewById(R.id.et_pid);
        tv_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick comes back in onActivityResult.
                CountryAct.startSelectCountryAct(RegisterAct.this);
            }
        });
        findViewById(R.id.tv_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getYZCode();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.doRegister();
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CountryAct hands the pick back with result code 1.
        if (requestCode == IETConstant.CHOOSE_COUNTRY_CODE && data != null) {
            presenter.selectCountry = (CountryBean) data.getSerializableExtra("CountryBean");
            // Shown as the name, a space, "+" and the code, e.g. code "44" gives "… +44".
            tv_country.setText(presenter.selectCountry.getChinese() + " +" + presenter.selectCountry.getCode());
        }
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.act_register;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public String getUserName() {
        // Reads the same field as getMobile, so user name and mobile are always equal.
        return et_mobile.getText().toString();
    }

    @Override
    public String getPwd() {
        // Returned as typed, untrimmed; getRePwd reads the second password field the same way.
        return et_pwd.getText().toString();
    }

    @Override
    public String getCode() {
        return et_code.getText().toString();
    }

    @Override
    public String getRePwd() {
        return et_re_pwd.getText().toString();
    }

    @Override
    public String getPid() {
        // Empty when no referrer is entered.
        return et_pid.getText().toString();
    }

    @Override
    public String getMobile() {
        return et_mobile.getText().toString();
    }

    @Override
    public void doRegisterSuccess() {
        // Only closes this activity; it passes no result back to the screen that started it.
        finish();
    }
}
