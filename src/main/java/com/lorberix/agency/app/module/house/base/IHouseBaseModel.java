/*
 * Empty model type, used as a type argument of the house fragment and presenter.
 */
package com.lorberix.agency.app.module.house.base;

public interface IHouseBaseModel {

}
