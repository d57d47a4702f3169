package com.lorberix.agency.app.module.house.fangpan.fragment;

/**
 * Empty model contract; the presenter sends its requests itself.
 */
public interface FangPanModel {
}
