/*
 * Model contract for the poster detail screen; it declares no methods.
 */
package com.lorberix.agency.app.module.house.bill.detail;

public interface IHouseBillDetailModel {

}
