/*
 * Marker interface for the splash model slot; it declares no methods.
 */
package com.lorberix.agency.app.module.splash.base.model;

public interface ISplashModel {
}
