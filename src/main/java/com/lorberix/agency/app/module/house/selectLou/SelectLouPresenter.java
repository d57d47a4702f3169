/*
 * Builds the list request from the screen's type and parent id and runs it through the base
 * presenter's doCommRequest. It then parses the response into entities and hands them to the view.
 */
package com.lorberix.agency.app.module.house.selectLou;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class SelectLouPresenter extends BasePresent<SelectLouView, SelectLouModel> {

    public void getBuildingData(String type, String id) {
        REQ_Factory.GET_BULIDING_DATA_REQ req = new REQ_Factory.GET_BULIDING_DATA_REQ();
        req.id = id;
        req.type = type;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, List<LouDongEntity>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<LouDongEntity> doMap(BaseResponse dataResponse) {
                // Parses the response's datas text as a JSON array of LouDongEntity.
                return JSONObject.parseArray(dataResponse.datas, LouDongEntity.class);
            }

            @Override
            public void onSuccess(List<LouDongEntity> datas) throws Exception {
                // Delivers the parsed list to the screen, which stores it as the filter source.
                view().setBuildingData(datas);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
