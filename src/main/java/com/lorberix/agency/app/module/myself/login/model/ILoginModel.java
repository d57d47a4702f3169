package com.lorberix.agency.app.module.myself.login.model;

/**
 * Model type for LoginPresenter; it declares no members.
 */
public interface ILoginModel {
}
