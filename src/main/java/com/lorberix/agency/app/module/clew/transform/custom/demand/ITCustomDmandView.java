/*
 * Empty view contract for this buy-demand screen, adding nothing to BaseView.
 */
package com.lorberix.agency.app.module.clew.transform.custom.demand;

import framework.mvp1.base.f.BaseView;

public interface ITCustomDmandView extends BaseView {
}
