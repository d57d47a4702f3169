/*
 * Fills the model type slot of the loading screen's MVP classes and declares no methods.
 */
package com.lorberix.agency.app.module.other.loading;

public interface IDuniLoadModel {
}
