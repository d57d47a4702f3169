/*
 * Builds and sends the paged lead-list requests and the lead-source dictionary request, and hands
 * the results to the view. getCustomClew picks one of two request paths from the public dianzhang
 * flag, which the activity sets before its first call. Each path keeps its own request object: its
 * pageNo is reset or advanced, and is rolled back on a failed load-more. getSource loads the
 * "clueSource" options and keeps them in list before passing them on.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.search;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomClewSearchPresenter extends BasePresent<CustomClewSearchView, CustomClewSearchModel> {
    private REQ_Factory.GET_CLEW_CUSTOM_LIST_REQ customReq;
    /**
     * The follow-up request exists from the start; customReq is only created by a reset.
     */
    private REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ customFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ();

    public void getCustomClewFolloupData(final boolean isRset, String search, String source) {
        if (isRset) {
            customFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ();
        } else {
            // Load more advances the page kept as a string, for example "2" becomes "3".
            customFollowReq.pageNo = (ToolUtils.String2Int(customFollowReq.pageNo) + 1) + "";
        }
        customFollowReq.search = (search);
        customFollowReq.filter.source = (source);
        // Captured so the rollback in onError changes the object actually sent, even if a later
        // reset has replaced the field.
        final REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ followReq = customFollowReq;

        doCommRequest(customFollowReq, false, true, new DoCommRequestInterface<BaseResponse, List<CustomClewListBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<CustomClewListBean> doMap(BaseResponse baseResponse) {
                return (List<CustomClewListBean>) CustomClewListBean.fromJSONListAuto(baseResponse.datas, CustomClewListBean.class);
            }

            @Override
            public void onSuccess(List<CustomClewListBean> list) throws Exception {
                view().setCustomClewList(isRset, list);
            }

            @Override
            public void onError(Throwable throwable) {
                if (!isRset) {
                    // Undoes the advance so the next load-more asks for the same page again: "3"
                    // goes back to "2".
                    followReq.pageNo = (ToolUtils.String2Int(followReq.pageNo) - 1) + "";
                }
                // A failure is reported as an empty append, so the view still stops its refresh
                // and load-more indicators.
                view().setCustomClewList(false, new ArrayList<CustomClewListBean>());
            }
        });

    }


    /**
     * 跟据不同的身份获取接口
     */
    public void getCustomClew(boolean isRset, String search, String source) {
        // dianzhang picks the request type; both paths share paging rules and callbacks.
        if (dianzhang) {
            getManagerCustomClew(isRset, search, source);
        } else {
            getCustomClewFolloupData(isRset, search, source);
        }
    }

    public void getManagerCustomClew(final boolean isRset, String search, String source) {
        if (isRset) {
            customReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_REQ();
        } else {
            // Same paging and rollback as the follow-up path, on its own request object.
            customReq.pageNo = (ToolUtils.String2Int(customReq.pageNo) + 1) + "";
        }
        customReq.search = (search);
        customReq.filter.source = (source);
        final REQ_Factory.GET_CLEW_CUSTOM_LIST_REQ managerReq = customReq;

        doCommRequest(customReq, false, true, new DoCommRequestInterface<BaseResponse, List<CustomClewListBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<CustomClewListBean> doMap(BaseResponse baseResponse) {
                return (List<CustomClewListBean>) CustomClewListBean.fromJSONListAuto(baseResponse.datas, CustomClewListBean.class);
            }

            @Override
            public void onSuccess(List<CustomClewListBean> list) throws Exception {
                view().setCustomClewList(isRset, list);
            }

            @Override
            public void onError(Throwable throwable) {
                if (!isRset) {
                    managerReq.pageNo = (ToolUtils.String2Int(managerReq.pageNo) - 1) + "";
                }
                view().setCustomClewList(false, new ArrayList<CustomClewListBean>());
            }
        });
    }


    public boolean dianzhang;
    private List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list;

    /*系统数据字典*/
    public void getSource() {
        JSONArray jsonArray = new JSONArray();
        // Asks the dictionary only for the "clueSource" code.
        jsonArray.add("clueSource");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req2 = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req2.code = jsonArray;
        doStaticCommRequest(view().getMContext(), req2, false, false, new DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse baseResponse) {
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(baseResponse.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> list) throws Exception {
                // Only the first returned ConfigOption is used, and the view then puts its "全部"
                // entry at the front of this same list.
                CustomClewSearchPresenter.this.list = list.get(0).getConfig_options();
                view().setSource(CustomClewSearchPresenter.this.list);

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
