/*
 * Presenter typed to ITCustomDmandView and ITCustomDmandModel that adds no behavior to
 * BasePresent.
 */
package com.lorberix.agency.app.module.clew.transform.custom.demand;

import framework.mvp1.base.f.BasePresent;

public class TCustomDmandPresenter extends BasePresent<ITCustomDmandView, ITCustomDmandModel> {
  public TCustomDmandPresenter() {
    super();
  }
}
