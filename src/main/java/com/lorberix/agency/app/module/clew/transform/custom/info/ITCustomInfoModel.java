/*
 * Empty interface serving as the model type argument for TCustomInfoPresenter and TCustomInfoFrag.
 */
package com.lorberix.agency.app.module.clew.transform.custom.info;

public interface ITCustomInfoModel {

}
