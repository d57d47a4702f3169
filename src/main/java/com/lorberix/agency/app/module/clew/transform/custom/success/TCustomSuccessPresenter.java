/*
 * Presenter with no behaviour of its own; it ties BasePresent to the custom-success view and model
 * types.
 */
package com.lorberix.agency.app.module.clew.transform.custom.success;

import framework.mvp1.base.f.BasePresent;

public class TCustomSuccessPresenter extends BasePresent<ITCustomSuccessView, ITCustomSuccessModel> {
}
