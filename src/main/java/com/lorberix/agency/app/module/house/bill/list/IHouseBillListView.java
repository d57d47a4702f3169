/*
 * Receives the parsed poster list from the presenter for display.
 */
package com.lorberix.agency.app.module.house.bill.list;

import com.lorberix.agency.app.module.house.bill.bean.HouseBillBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface IHouseBillListView extends BaseView {
  void setBillList(List<HouseBillBean> data);
}
