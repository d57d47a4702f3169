/*
 * Fetches one customer's follow-up detail for the view: the request carries the id, the response
 * body is parsed into CustomDetailBean, and the bean goes to setCustomDetail.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.followup;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class FollowUpPresenter extends BasePresent< FollowUpView, FollowUpModel> {
    public void getFollowDetail(String id){
        REQ_Factory.GET_CustomInfo_LIST_REQ req = new REQ_Factory.GET_CustomInfo_LIST_REQ();
        // This is the id the fragment read from its arguments.
        req.id = id;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, CustomDetailBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public CustomDetailBean doMap(BaseResponse resp) {
                CustomDetailBean customDetailBean = JSONObject.parseObject(resp.datas,CustomDetailBean.class);
                return customDetailBean;
            }

            @Override
            public void onSuccess(CustomDetailBean customDetailBean) throws Exception {
                view().setCustomDetail(customDetailBean);
            }

            // Failures are dropped, so the list keeps whatever it showed before.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
