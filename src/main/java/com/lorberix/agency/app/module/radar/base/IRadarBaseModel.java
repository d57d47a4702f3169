/*
 * Empty model contract for the radar screens' MVP types.
 */
package com.lorberix.agency.app.module.radar.base;

public interface IRadarBaseModel {
}
