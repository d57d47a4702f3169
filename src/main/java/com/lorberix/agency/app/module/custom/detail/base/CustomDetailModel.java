/*
 * Empty model type that fills the model slot of the MVP generics.
 */
package com.lorberix.agency.app.module.custom.detail.base;

public interface CustomDetailModel {
}
