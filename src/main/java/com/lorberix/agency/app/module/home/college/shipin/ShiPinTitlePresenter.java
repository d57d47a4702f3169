/*
 * Fetches the video categories and turns the response's datas JSON into ClassityBean objects
 * before the view sees them. Mapping happens in doMap, and delivery to the view in onSuccess. Each
 * call builds a fresh request, so no paging or filter state carries over from one call to the
 * next.
 */
package com.lorberix.agency.app.module.home.college.shipin;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.home.college.wenzhang.ClassityBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class ShiPinTitlePresenter extends BasePresent<ShiPinTitleView, ShiPinTitleModel> {

    /**
     * Loads the video categories once and passes them to the view. A failure does nothing, so the
     * tabs stay empty.
     */
    public void getVideoClassty() {
        doCommRequest(new REQ_Factory.GET_VIDEO_CLASSIFY_REQ(), true, true, new DoCommRequestInterface<BaseResponse, List<ClassityBean>>() {
            @Override
            public List<ClassityBean> doMap(BaseResponse baseResponse) {
                // fastjson returns null for a null datas text, so the view can receive null as
                // well as an empty list.
                return JSONObject.parseArray(baseResponse.datas, ClassityBean.class);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<ClassityBean> classityBeans) throws Exception {
                // The parsed list is passed through unchanged; any filtering or ordering is left
                // to the view.
                view().setClassityList(classityBeans);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
