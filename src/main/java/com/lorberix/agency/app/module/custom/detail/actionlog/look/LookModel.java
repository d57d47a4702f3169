/*
 * Declares nothing; it only fills the model type parameter of LookFrag and LookPresenter.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.look;

public interface LookModel {
}
