/*
 * Fetches communities matching a search key and delivers them to SelectXqView. Each call builds a
 * fresh community-data request, lets the shared doCommRequest run it, turns the response's datas
 * JSON text into CommunityInformationBean objects with fastjson, and passes the list to the view.
 */
package com.lorberix.agency.app.module.house.selectxq;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class SelectXqPresenter extends BasePresent<SelectXqView,SelectXqModel> {
    public void getXiaoQuList(String key) {
        REQ_Factory.GET_COMMUNITY_DATA_REQ req = new REQ_Factory.GET_COMMUNITY_DATA_REQ();
        // An empty key is sent as is, which the activity uses for its first load and after the
        // field is cleared.
        req.name = key;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, List<FangYuanEntity.CommunityInformationBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<FangYuanEntity.CommunityInformationBean> doMap(BaseResponse baseResponse) {
                return JSONObject.parseArray(baseResponse.datas, FangYuanEntity.CommunityInformationBean.class);
            }

            @Override
            public void onSuccess(List<FangYuanEntity.CommunityInformationBean> datas) throws Exception {
                view().setData(datas);
            }

            // Failures are dropped here, so the list keeps whatever it last showed.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
