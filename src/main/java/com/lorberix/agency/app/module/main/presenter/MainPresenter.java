/*
 * Fetches two things for the main screen through the base presenter's doCommRequest helper, which
 * takes a request object, a mapping step from the raw BaseResponse to a result type, and success
 * and error callbacks. getWorkBench reads a follow-up flag from the JSON payload and tells the
 * view whether to show a tip. getSpiderBean parses the payload into a SpiderBean and stores it in
 * the app cache under the key "spider". Both callbacks reach the view through view(), and neither
 * error callback does anything.
 */
package com.lorberix.agency.app.module.main.presenter;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.main.model.IMainModel;
import com.lorberix.agency.app.module.main.view.IMainView;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.SpiderBean;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.JnCache;

public class MainPresenter extends BasePresent<IMainView, IMainModel> {
    public void getWorkBench() {
        doCommRequest(new REQ_Factory.GET_WORK_BENCH_REQ(), false, false, new DoCommRequestInterface<BaseResponse, BaseResponse>() {
            @Override
            public void doStart() {

            }

            @Override
            public BaseResponse doMap(BaseResponse resp) {
                // The raw response is passed on unchanged because onSuccess parses the JSON
                // itself.
                return resp;
            }

            @Override
            public void onSuccess(BaseResponse recall) throws Exception {
                JSONObject jsonObject = JSONObject.parseObject(recall.datas);
                boolean whetherToFollowUp = jsonObject.getBoolean("whetherToFollowUp");
                // The flag is inverted before it reaches the view: a payload with
                // "whetherToFollowUp": false shows the tip, and true hides it.
                view().showTipToFollow(!whetherToFollowUp);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    public void getSpiderBean() {

        doCommRequest(new REQ_Factory.GET_SPIDER_REQ(), false, false, new DoCommRequestInterface<BaseResponse, SpiderBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public SpiderBean doMap(BaseResponse resp) {
                // The JSON text in datas is turned into a SpiderBean here, so onSuccess receives
                // the typed object.
                return SpiderBean.fromJSONAuto(resp.datas, SpiderBean.class);
            }

            @Override
            public void onSuccess(SpiderBean recall) throws Exception {
                // The view's context is needed for the cache write, so this assumes the view is
                // still attached when the response arrives.
                JnCache.saveCache(view().getMContext(), "spider", recall);

            }

            @Override
            public void onError(Throwable throwable) {


            }
        });

    }
}
