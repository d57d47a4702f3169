/*
 * Callbacks the main presenter uses to drive its screen.
 */
package com.lorberix.agency.app.module.main.view;

import framework.mvp1.base.f.BaseView;

public interface IMainView extends BaseView {

    void showTipToFollow(boolean showTip);
}
