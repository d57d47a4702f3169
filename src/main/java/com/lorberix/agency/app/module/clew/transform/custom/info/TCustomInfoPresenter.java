/*
 * Presenter typed to ITCustomInfoView and ITCustomInfoModel that adds no behavior to BasePresent.
 */
package com.lorberix.agency.app.module.clew.transform.custom.info;

import framework.mvp1.base.f.BasePresent;

public class TCustomInfoPresenter extends BasePresent<ITCustomInfoView, ITCustomInfoModel> {
  public TCustomInfoPresenter() {
    super();
  }
}
