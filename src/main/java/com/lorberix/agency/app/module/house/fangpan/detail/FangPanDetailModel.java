/*
 * Empty model contract that types FangPanDetailAct's MVP generics.
 */
package com.lorberix.agency.app.module.house.fangpan.detail;

public interface FangPanDetailModel {
}
