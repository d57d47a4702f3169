/*
 * Empty model contract for the clew detail info screen; it declares no methods.
 */
package com.lorberix.agency.app.module.clew.detail.info.model;

public interface IClewInfoModel  {
}
