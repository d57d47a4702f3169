package com.lorberix.agency.app.module.house.base.newhouse.base;

/**
 * Empty model contract; the presenter sends its requests itself.
 */
public interface NewHouseModel {
}
