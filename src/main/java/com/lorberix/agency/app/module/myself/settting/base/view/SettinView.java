/*
 * Empty view contract used by the settings presenter.
 */
package com.lorberix.agency.app.module.myself.settting.base.view;

import framework.mvp1.base.f.BaseView;

public interface SettinView extends BaseView {
}
