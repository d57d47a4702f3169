/*
 * Empty model type that fills the model slot of the manager list's MVP generics.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.listbymanager;

public interface HouseClewListManagerModel {
}
