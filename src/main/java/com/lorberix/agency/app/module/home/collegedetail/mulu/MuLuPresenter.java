/*
 * Loads the list for MuLuFrag. getMuluData copies the given value into the request's cid and runs
 * it through doCommRequest. The response's datas JSON array is parsed into MuluBean objects and
 * passed to the view. A failure is reported as an empty list, so the view still ends its refresh
 * and its rows are replaced.
 */
package com.lorberix.agency.app.module.home.collegedetail.mulu;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MuLuPresenter extends BasePresent<MuLuView, MuLuModel> {
    public void getMuluData(String id) {


        REQ_Factory.GET_VIDEO_MULU_REQ req = new REQ_Factory.GET_VIDEO_MULU_REQ();
        req.cid = id;


        doCommRequest(req, false, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<MuluBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<MuluBean> doMap(BaseResponse response) {

                List<MuluBean> list = JSONObject.parseArray(response.datas, MuluBean.class);
                return list;
            }

            @Override
            public void onSuccess(List<MuluBean> list) throws Exception {

                view().setMuLuList(list);
            }

            @Override
            public void onError(Throwable e) {
                view().setMuLuList(new ArrayList<>());

            }
        });


    }
}
