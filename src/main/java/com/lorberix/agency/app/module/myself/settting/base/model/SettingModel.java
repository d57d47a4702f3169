/*
 * Empty model contract for the settings presenter.
 */
package com.lorberix.agency.app.module.myself.settting.base.model;

public interface SettingModel {
}
