/*
 * Reads the house ID and type from the launching intent, then fetches the poster list for that
 * type and hands the parsed list to the screen. getIntent must run before getHouseBillList,
 * because the request sends house_type. houseid is not sent; the screen reads it when an item is
 * tapped.
 */
package com.lorberix.agency.app.module.house.bill.list;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.bill.bean.HouseBillBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

public class HouseBillListPresenter extends BasePresent<IHouseBillListView, IHouseBillListModel> {

  public String houseid, house_type;

  public void getIntent(Intent intent) {
    houseid = intent.getStringExtra("houseid");
    house_type = intent.getStringExtra("house_type");
    // When ToolUtils.isNull flags the extra, house_type defaults to "0".
    if (ToolUtils.isNull(house_type)) {
      house_type = "0";
    }
  }

  public void getHouseBillList() {
    REQ_Factory.GET_HOUSEBILL_LIST_REQ req = new REQ_Factory.GET_HOUSEBILL_LIST_REQ();
    req.house_type = house_type;
    doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, List<HouseBillBean>>() {
      @Override
      public List<HouseBillBean> doMap(BaseResponse baseResponse) {
        // The datas payload must be a JSON object whose "list" field holds the array. That field's
        // text is then parsed into HouseBillBean items.
        String list = JSONObject.parseObject(baseResponse.datas).getString("list");
        return (List<HouseBillBean>) HouseBillBean.fromJSONListAuto(list,HouseBillBean.class);
      }

      @Override
      public void onSuccess(List<HouseBillBean> result) throws Exception {
        view().setBillList(result);
      }

      @Override
      public void doStart() {

      }

      @Override
      public void onError(Throwable e) {

      }

    });
  }

}
