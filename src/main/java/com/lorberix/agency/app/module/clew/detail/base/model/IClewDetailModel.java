/*
 * Empty model type that fills the model slot of the clew detail presenter.
 */
package com.lorberix.agency.app.module.clew.detail.base.model;

public interface IClewDetailModel {
}
