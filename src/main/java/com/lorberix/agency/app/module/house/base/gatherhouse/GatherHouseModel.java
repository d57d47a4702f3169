/*
 * Empty model interface that fills the model type slot of the activity and the presenter.
 */
package com.lorberix.agency.app.module.house.base.gatherhouse;

public interface GatherHouseModel {
}
