/*
 * Empty model contract that fills the model slot of the register presenter.
 */
package com.lorberix.agency.app.module.myself.register.model;

public interface IRegisterModel {
}
