/*
 * Empty model type that fills the model slot of the list fragment's MVP generics.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list;

public interface HouseClewListModel {
}
