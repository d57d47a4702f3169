/*
 * Screen contract that supplies the register presenter with form input and receives its success
 * callback.
 */
package com.lorberix.agency.app.module.myself.register.view;

import framework.mvp1.base.f.BaseView;

public interface IRegisterView extends BaseView {
    String getUserName();

    String getPwd();

    String getCode();

    String getRePwd();

    String getPid();

    String getMobile();

    void doRegisterSuccess();

}
