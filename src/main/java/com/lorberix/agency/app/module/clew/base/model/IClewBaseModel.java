/*
 * Empty model contract, used as the model type of ClewBasePresenter.
 */
package com.lorberix.agency.app.module.clew.base.model;

public interface IClewBaseModel {

}
