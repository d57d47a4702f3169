/*
 * Empty interface that fills the model type slot of ClewTransformHousePresenter.
 */
package com.lorberix.agency.app.module.clew.transform.house.base;

public interface IClewTransformHouseModel {
}
