/*
 * Fills the view type slot of the loading screen's MVP classes and adds nothing to BaseView.
 */
package com.lorberix.agency.app.module.other.loading;

import framework.mvp1.base.f.BaseView;

public interface IDuniLoadView extends BaseView {
}
