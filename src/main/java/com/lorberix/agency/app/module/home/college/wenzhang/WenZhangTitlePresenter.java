/*
 * Requests the article category list, parses it, and hands it to the view.
 */
package com.lorberix.agency.app.module.home.college.wenzhang;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class WenZhangTitlePresenter extends BasePresent<WenZhangTitleView,WenZhangTitleModel> {


    public void getNewsClassty(){
        // The request object is new on each call. Parsed results go to setClassityList. onError is
        // empty, so a failed request leaves the tabs unbuilt.
        doCommRequest(new REQ_Factory.GET_NEWS_CLASSIFY_REQ(), true, true, new DoCommRequestInterface<BaseResponse, List<ClassityBean>>() {
            @Override
            public List<ClassityBean> doMap(BaseResponse baseResponse) {
                // The datas field is parsed as a JSON array of ClassityBean, one element per tab.
                return JSONObject.parseArray(baseResponse.datas,ClassityBean.class);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<ClassityBean> classityBeans) throws Exception {
                view().setClassityList(classityBeans);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
