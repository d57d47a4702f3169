/*
 * Empty class with no members; it fills the model type parameter of MySelfPresenter.
 */
package com.lorberix.agency.app.module.myself.base.model;

public class IMySelfModel {

}
