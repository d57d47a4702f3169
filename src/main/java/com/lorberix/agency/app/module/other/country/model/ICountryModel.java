/*
 * Empty model contract filling CountryPresenter's model type parameter; it declares no methods.
 */
package com.lorberix.agency.app.module.other.country.model;

public interface ICountryModel {

}
