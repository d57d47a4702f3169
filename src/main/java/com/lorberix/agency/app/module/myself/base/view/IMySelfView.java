/*
 * Callbacks MySelfPresenter uses to push loaded user info and the avatar upload's response string.
 */
package com.lorberix.agency.app.module.myself.base.view;

import com.lorberix.agency.common.bean.FUserInfo;

import framework.mvp1.base.f.BaseView;

public interface IMySelfView extends BaseView {
    void setUserInfo(FUserInfo o);

    void loadUserAvater(String s);
}
