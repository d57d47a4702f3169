/*
 * Presenter tying IHouseRentView to IHouseRentModel, with no logic of its own.
 */
package com.lorberix.agency.app.module.clew.transform.house.rent;

import framework.mvp1.base.f.BasePresent;

public class HouseRentPresenter extends BasePresent<IHouseRentView, IHouseRentModel> {
}
