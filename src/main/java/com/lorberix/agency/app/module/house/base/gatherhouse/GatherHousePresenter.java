/*
 * Runs two requests for the gather screen. A community lookup by name sends its list back to the
 * view through setXiaoQuList. A fetch of the SpiderBean only saves the result to JnCache under
 * "spider", where GatherHouseAct reads it. Both onError handlers are empty.
 */
package com.lorberix.agency.app.module.house.base.gatherhouse;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.SpiderBean;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.JnCache;

import java.util.List;

public class GatherHousePresenter extends BasePresent<GatherHouseView, GatherHouseModel> {

    public void getXiaoQuList(String communityname) {
        REQ_Factory.GET_COMMUNITY_DATA_REQ get_manager_req = new REQ_Factory.GET_COMMUNITY_DATA_REQ();
        get_manager_req.name = communityname;
        doCommRequest(get_manager_req, false, true, new DoCommRequestInterface<BaseResponse, List<FangYuanEntity.CommunityInformationBean>>() {

            @Override
            public void doStart() {

            }

            @Override
            public List<FangYuanEntity.CommunityInformationBean> doMap(BaseResponse baseResponse) {
                // The response's datas string is parsed as a JSON array of community records.
                return JSONObject.parseArray(baseResponse.datas, FangYuanEntity.CommunityInformationBean.class);
            }

            @Override
            public void onSuccess(List<FangYuanEntity.CommunityInformationBean> datas) throws Exception {
                // setXiaoQuList handles both an empty and a non-empty list and hides the
                // activity's loading view.
                view().setXiaoQuList(datas);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void getSpiderBean() {
        REQ_Factory.GET_SPIDER_REQ record_queryReq = new REQ_Factory.GET_SPIDER_REQ();
        doCommRequest(record_queryReq, true, true, new DoCommRequestInterface<BaseResponse, SpiderBean>() {

            @Override
            public void doStart() {
            }

            @Override
            public SpiderBean doMap(BaseResponse baseResponse) {
                SpiderBean data = (SpiderBean) SpiderBean.fromJSONAuto(baseResponse.datas, SpiderBean.class);
                return data;
            }

            @Override
            public void onSuccess(SpiderBean data) throws Exception {
                // Only the cache is updated, not the activity's field, so the activity must reread
                // the cache to see the new value.
                JnCache.saveCache(view().getMContext(), "spider", data);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
