/*
 * Empty model contract for the main screen's presenter.
 */
package com.lorberix.agency.app.module.main.model;

public interface IMainModel {
}
