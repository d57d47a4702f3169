package com.lorberix.agency.app.module.other.fazh5;

/**
 * Model type for FazH5WebPresenter; it declares no members.
 */
public interface IFazH5WebModel {
}
