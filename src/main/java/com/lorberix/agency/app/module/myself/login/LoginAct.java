/*
 * Login screen with a phone field and a password field, each with a clear icon that is shown only
 * while its field holds text. The login button asks the presenter to log in, and the presenter
 * reads the entered values back through getUserName and getPassWord. On success the screen calls
 * bindAndUn on the data service if one exists, posts a HomeTitleEvent on the default bus and
 * closes itself.
 */
package com.lorberix.agency.app.module.myself.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.myself.login.model.ILoginModel;
import com.lorberix.agency.app.module.myself.login.presenter.LoginPresenter;
import com.lorberix.agency.app.module.myself.login.view.ILoginView;
import com.lorberix.agency.common.eventbus.HomeTitleEvent;

import framework.mvp1.base.f.MvpDataSocketAct;
import framework.mvp1.base.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 「登录页」
 */
public class LoginAct extends MvpDataSocketAct<ILoginView, ILoginModel, LoginPresenter> implements ILoginView {
    @BindView(R.id.view_status_bar_place)
    View mViewStatusBarPlace;
    @BindView(R.id.iv_deletew)
    ImageView iv_deletew;
    @BindView(R.id.iv_deletew2)
    ImageView iv_deletew2;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void baseInitialization() {
        // Passes an opaque black ARGB colour for the immersive status bar.
        StatusBarUtils.setImmersiveStatusBar(true, 0xFF000000, this);
    }

    @Override
    public void viewInitialization() {
        // The placeholder view is given the status bar's height so the layout content starts below
        // the immersive status bar instead of under it.
        mViewStatusBarPlace = findViewById(R.id.view_status_bar_place);
        ViewGroup.LayoutParams mLayoutParams = mViewStatusBarPlace.getLayoutParams();
        mLayoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        mViewStatusBarPlace.setLayoutParams(mLayoutParams);
    }

    @Override
    public void doBusiness() {
        // The pairing is crossed: phone_et controls iv_deletew2 and pwd_et controls iv_deletew,
        // which matches the fields that OnClick clears.
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 0){
                    iv_deletew2.setVisibility(View.GONE);
                }else {
                    iv_deletew2.setVisibility(View.VISIBLE);
                }

            }
        });
        pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 0){
                    iv_deletew.setVisibility(View.GONE);
                }else {
                    iv_deletew.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    /**
     * Clearing a field with setText("") fires that field's TextWatcher, which then hides the same
     * clear icon.
     */
    @OnClick({R.id.login_tv,R.id.iv_deletew,R.id.iv_deletew2})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.login_tv:
                presenter.doLogin();
                break;
            case R.id.iv_deletew:
                pwd_et.setText("");
                break;
            case R.id.iv_deletew2:
                phone_et.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_login;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public String getUserName() {
        // The text is returned untrimmed, so leading or trailing spaces reach the presenter
        // unchanged.
        return phone_et.getText().toString();
    }

    @Override
    public String getPassWord() {
        return pwd_et.getText().toString();
    }

    @Override
    public void loginSuccess() {
        // Because of the null check, login still completes and the event is still posted when no
        // data service is bound.
        if(mDataService != null)
            mDataService.bindAndUn();
        EventBus.getDefault().post(new HomeTitleEvent());
        finish();
    }


    /**
     * Neither socket connection callback does anything on this screen.
     */
    @Override
    public void cSConttectSeccuss() {

    }

    @Override
    public void cSConttectFail() {

    }
}
