/*
 * Declares no members and serves only as the model type argument in NewHouseDetailPresenter.
 */
package com.lorberix.agency.app.module.house.base.newhouse.detail;

public interface NewHouseDetailMdoel {

}
