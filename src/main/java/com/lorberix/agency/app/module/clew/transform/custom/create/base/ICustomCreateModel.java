/*
 * Empty model contract that fills the model type slot of the presenter.
 */
package com.lorberix.agency.app.module.clew.transform.custom.create.base;

public interface ICustomCreateModel {
}
