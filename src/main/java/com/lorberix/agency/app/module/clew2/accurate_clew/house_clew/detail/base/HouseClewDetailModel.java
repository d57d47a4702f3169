/*
 * Model interface for the house-clue detail screen; it declares no methods.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base;

public interface HouseClewDetailModel {

}
