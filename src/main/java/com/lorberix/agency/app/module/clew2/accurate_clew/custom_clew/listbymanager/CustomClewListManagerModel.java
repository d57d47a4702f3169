/*
 * Empty model contract that fills the presenter's model type parameter.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.listbymanager;

public interface CustomClewListManagerModel {
}
