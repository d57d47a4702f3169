/*
 * Empty model contract for the BuyRent screen; declares no methods.
 */
package com.lorberix.agency.app.module.custom.buy_rent;

public interface BuyRentModel {
}
