/*
 * Adds nothing to BaseView; it is the view type argument for the custom-success fragment and
 * presenter.
 */
package com.lorberix.agency.app.module.clew.transform.custom.success;

import framework.mvp1.base.f.BaseView;

public interface ITCustomSuccessView extends BaseView {
}
