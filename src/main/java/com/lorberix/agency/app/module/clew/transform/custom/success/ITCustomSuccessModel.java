/*
 * Empty interface that serves as the model type argument for TCustomSuccessFrag and
 * TCustomSuccessPresenter.
 */
package com.lorberix.agency.app.module.clew.transform.custom.success;

public interface ITCustomSuccessModel {
}
