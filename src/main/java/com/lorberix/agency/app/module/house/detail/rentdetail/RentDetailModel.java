/*
 * Empty model contract that fills the model slot of the rent-detail presenter.
 */
package com.lorberix.agency.app.module.house.detail.rentdetail;

public interface RentDetailModel {

}
