/*
 * Callbacks the house detail presenter invokes after successful requests: collect and edit
 * confirmations, the loaded house entity, and option lists for key borrow, key return and house
 * status, each list taken from the first dictionary entry returned.
 */
package com.lorberix.agency.app.module.house.detail.base;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface HouseDetailView extends BaseView {
   void  collectSuccese();
   void  setHouseDetail(FangYuanEntity info);

   void  getKeyBorrow(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>  keyBorrows);
   void  getKeyReturn(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>  keyReturns);
   void  editHouseSuccese();
   void  setStatus(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>   houseStatus);
}
