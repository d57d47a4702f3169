package com.lorberix.agency.app.module.house.base.newhouse.huxingdetail;

/**
 * Empty model contract; the presenter sends its request itself.
 */
public interface HuXingDetailModel {
}
