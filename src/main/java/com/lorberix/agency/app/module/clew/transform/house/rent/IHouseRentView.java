/*
 * View contract for the house-rent screen that adds nothing to BaseView.
 */
package com.lorberix.agency.app.module.clew.transform.house.rent;

import framework.mvp1.base.f.BaseView;

public interface IHouseRentView extends BaseView {
}
