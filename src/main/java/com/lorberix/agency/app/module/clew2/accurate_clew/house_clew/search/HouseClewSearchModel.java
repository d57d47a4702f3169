/*
 * Empty model type that only fills the MVP generic parameter.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.search;

public interface HouseClewSearchModel {
}
