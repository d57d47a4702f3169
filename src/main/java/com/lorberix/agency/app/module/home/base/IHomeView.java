/*
 * View contract through which HomePresenter hands the fetched flag to HomeFrag.
 */
package com.lorberix.agency.app.module.home.base;

import framework.mvp1.base.f.BaseView;

public interface IHomeView extends BaseView {
     void isShow(boolean is_show);
}
