/*
 * Empty model contract that fills the presenter's model type parameter.
 */
package com.lorberix.agency.app.module.house.detail.base;

public interface  HouseDetailModel {
 
}
