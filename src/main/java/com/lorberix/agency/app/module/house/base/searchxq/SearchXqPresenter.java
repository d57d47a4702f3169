/*
 * Fetches the communities matching a name in a city and passes them to the view. Each call builds
 * a fresh request, so nothing carries over between searches. doMap parses the response's datas
 * string with fastjson as a JSON array of community beans, and onSuccess hands that list to
 * setData. onError does nothing, so a failed search leaves the previous list on screen.
 */
package com.lorberix.agency.app.module.house.base.searchxq;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class SearchXqPresenter extends BasePresent<SearchXqView, SearchXqMdeol> {
    public void getXiaoQuList(String name, String city, boolean isRefresh) {
        REQ_Factory.GET_COMMUNITY_DATA_REQ req = new REQ_Factory.GET_COMMUNITY_DATA_REQ();
        req.name = name;
        req.city = city;
        doCommRequest(req, isRefresh, true, new DoCommRequestInterface<BaseResponse, List<FangYuanEntity.CommunityInformationBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {

            }


            @Override
            public List<FangYuanEntity.CommunityInformationBean> doMap(BaseResponse json) {
                return JSONObject.parseArray(json.datas, FangYuanEntity.CommunityInformationBean.class);
            }

            @Override
            public void onSuccess(List<FangYuanEntity.CommunityInformationBean> bean) throws Exception {
                view().setData(bean);
            }
        });
    }
}
