/*
 * Presenter for the rent-detail screen that only binds its view and model types.
 */
package com.lorberix.agency.app.module.house.detail.rentdetail;

import framework.mvp1.base.f.BasePresent;

public class RentDetailPresenter extends BasePresent<RentDetailView, RentDetailModel> {
}
