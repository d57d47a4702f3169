/*
 * Settings presenter with no behavior of its own, tying the settings view and model types to the
 * base presenter.
 */
package com.lorberix.agency.app.module.myself.settting.base.presenter;

import com.lorberix.agency.app.module.myself.settting.base.model.SettingModel;
import com.lorberix.agency.app.module.myself.settting.base.view.SettinView;

import framework.mvp1.base.f.BasePresent;

public class SettingPresenter extends BasePresent<SettinView, SettingModel> {
}
