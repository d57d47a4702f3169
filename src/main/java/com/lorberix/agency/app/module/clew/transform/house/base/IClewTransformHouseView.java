/*
 * View contract for ClewTransformHousePresenter, which calls createResult(true) after each
 * successful submission.
 */
package com.lorberix.agency.app.module.clew.transform.house.base;

import framework.mvp1.base.f.BaseView;

public interface IClewTransformHouseView extends BaseView {

    void createResult(boolean status);
}
