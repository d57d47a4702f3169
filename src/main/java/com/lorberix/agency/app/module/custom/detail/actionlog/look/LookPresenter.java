/*
 * Loads a customer's take-look records page by page and delivers each page to LookView with the
 * reset flag it was asked for. One request object is kept per paging run; its page number moves up
 * on load-more and back down when that load fails.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.look;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class LookPresenter extends BasePresent<LookView, LookModel> {
    private REQ_Factory.GET_LOOK_LIST_REQ req;

    public void getLookList(String customerId,boolean isReset){
        // Keep the request between calls so loading more advances the page number
        if (isReset || req == null){
            // A reset, or the very first call, starts over with a fresh request and its default
            // page number.
            req = new REQ_Factory.GET_LOOK_LIST_REQ();
        }else {
            // If pageNo is "1", this load-more sends "2".
            req.pageNo = ""+(ToolUtils.String2Int(req.pageNo)+1);
        }
        req.customerId = customerId;
        // current pins this call's request, so a failure rolls back its own page even if a reset
        // has since replaced req.
        final REQ_Factory.GET_LOOK_LIST_REQ current = req;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, List<LookBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<LookBean> doMap(BaseResponse resp) {
                List<LookBean> list = JSONObject.parseArray(resp.datas,LookBean.class);
                return list;
            }

            @Override
            public void onSuccess(List<LookBean> lookBeans) throws Exception {
                view().LookList(lookBeans,isReset);
            }

            @Override
            public void onError(Throwable throwable) {
                if (!isReset){
                    // Undoes the step: "2" goes back to "1", so the next load-more asks for "2"
                    // again.
                    current.pageNo = ""+(ToolUtils.String2Int(current.pageNo)-1);
                }
                // An empty further page stops the view's indicators and keeps its rows.
                view().LookList(new ArrayList<LookBean>(), false);
            }
        });
    }
}
