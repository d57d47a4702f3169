/*
 * Empty model type, used as the model type argument of the home-page fragment and presenter.
 */
package com.lorberix.agency.app.module.homepage.base.model;

public interface IHomePageModel {

}
