/*
 * Empty model type, used only as a type argument for the info fragment and its presenter.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.info;

public interface CustomClewInfoModel {
}
