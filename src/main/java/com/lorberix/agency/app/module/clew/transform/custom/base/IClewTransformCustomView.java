package com.lorberix.agency.app.module.clew.transform.custom.base;

import framework.mvp1.base.f.BaseView;

/**
 * The wizard's screen: the presenter moves it to the success step once the customer is created.
 */
public interface IClewTransformCustomView extends BaseView {
    void showStep3View();
}
