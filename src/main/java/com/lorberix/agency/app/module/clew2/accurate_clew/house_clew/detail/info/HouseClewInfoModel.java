/*
 * Empty model contract that only fills the model type slot of this screen.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.info;

public interface HouseClewInfoModel {
}
