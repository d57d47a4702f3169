package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaohouse;

/**
 * Empty model contract; the presenter sends its requests itself.
 */
public interface HaibaoHouseModel {
}
