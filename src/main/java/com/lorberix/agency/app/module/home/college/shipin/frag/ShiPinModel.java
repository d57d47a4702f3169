/*
 * Empty model contract for ShiPinPresenter; it declares no methods.
 */
package com.lorberix.agency.app.module.home.college.shipin.frag;

public interface ShiPinModel {
}
