package com.lorberix.agency.app.module.myself.login.view;

import framework.mvp1.base.f.BaseView;

/**
 * Supplies the typed user name and password to LoginPresenter and hears of a successful login.
 */
public interface ILoginView extends BaseView {

    String getUserName();

    String getPassWord();

    void loginSuccess();
}
