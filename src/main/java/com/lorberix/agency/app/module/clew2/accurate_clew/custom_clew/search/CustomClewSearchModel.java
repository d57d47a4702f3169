/*
 * Empty model type that the MVP base classes need for this screen.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.search;

public interface CustomClewSearchModel {
}
