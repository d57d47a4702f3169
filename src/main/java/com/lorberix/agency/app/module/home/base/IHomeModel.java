/*
 * Empty model contract that fills the model slot of the home screen's MVP types.
 */
package com.lorberix.agency.app.module.home.base;

public interface IHomeModel {
}
