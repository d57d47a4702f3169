package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base;

/**
 * Model type for the customer-clue detail presenter; it declares no methods.
 */
public interface CustomClewDetailModel {

}
