/*
 * Presenter for CustomBaseFrag; adds nothing to BasePresent's shared behavior.
 */
package com.lorberix.agency.app.module.custom.base;

import framework.mvp1.base.f.BasePresent;

public class CustomBasePresenter extends BasePresent<ICustomBaseView, ICustomBaseModel> {
}
