/*
 * Presenter for the house screen, adding nothing to what BasePresent provides.
 */
package com.lorberix.agency.app.module.house.base;

import framework.mvp1.base.f.BasePresent;

public class HouseBasePresenter extends BasePresent<IHouseBaseView, IHouseBaseModel> {
}
