/*
 * Model contract for the house-rent screen that declares no operations yet.
 */
package com.lorberix.agency.app.module.clew.transform.house.rent;

public interface IHouseRentModel {
}
