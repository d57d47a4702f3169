/*
 * Empty model contract for this buy-demand screen; it declares no methods.
 */
package com.lorberix.agency.app.module.clew.transform.custom.demand;

public interface ITCustomDmandModel {
}
