/*
 * View contract for the rent-detail screen, adding no methods to BaseView.
 */
package com.lorberix.agency.app.module.house.detail.rentdetail;

import framework.mvp1.base.f.BaseView;

public interface RentDetailView extends BaseView {
}
