/*
 * Empty interface used as the model type parameter of SellRentPresenter.
 */
package com.lorberix.agency.app.module.house.base.sell_rent;

public interface ISellRentModel {
}
