/*
 * Model contract for the poster list screen; it declares no methods.
 */
package com.lorberix.agency.app.module.house.bill.list;

public interface IHouseBillListModel {

}
