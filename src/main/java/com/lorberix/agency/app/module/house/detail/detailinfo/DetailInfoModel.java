/*
 * Empty model contract used as the fragment's MvpFrag model type.
 */
package com.lorberix.agency.app.module.house.detail.detailinfo;

public interface DetailInfoModel {
}
