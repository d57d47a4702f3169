/*
 * Builds and sends the paged clue list requests and the clue source dictionary request for the
 * search screen, returning results through HouseClewSearchView. getHouseClewList picks one of two
 * request objects by the dianzhang flag. Each object lives across calls and carries the page
 * number, keyword and source filter, so refresh replaces it and load-more raises its page. A
 * failed load-more steps the page back, so the next attempt asks for the same page again.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.search;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.req.REQ_Factory.GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ;
import com.lorberix.agency.app.net.req.REQ_Factory.GET_CLEW_HOUSE_LIST_REQ;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseClewSearchPresenter extends BasePresent<HouseClewSearchView, HouseClewSearchModel> {
    private List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list;
    /**
     * Request state for the path taken when dianzhang is false; it is kept between calls so its
     * pageNo advances with each load-more.
     */
    public GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ houseFollowReq = new GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ();
    private GET_CLEW_HOUSE_LIST_REQ houseClewReq = new GET_CLEW_HOUSE_LIST_REQ();
    /**
     * Set by the activity before the first list request; true routes requests to
     * getManagetHouseClewList.
     */
    public boolean dianzhang;


    public void getHouseClewList(boolean isRset, String key, String source) {
        if (dianzhang) {
            getManagetHouseClewList(isRset, key, source);
        } else {
            getHouseClewFolloupData(isRset, key, source);
        }
    }

    public void getManagetHouseClewList(boolean isRset, String key, String source) {

        // Refresh starts from a new request with its default page. Load-more parses the stored
        // pageNo text, adds one and stores the result back as text, so "2" becomes "3".
        if (isRset) {
            houseClewReq = new GET_CLEW_HOUSE_LIST_REQ();
        } else {
            houseClewReq.pageNo = (ToolUtils.String2Int(houseClewReq.pageNo) + 1) + "";
        }
        // Keyword and source are rewritten on every call, so a load-more always uses the values
        // currently on screen.
        houseClewReq.search = key;
        houseClewReq.filter.source = source;
        doCommRequest(houseClewReq, false, true, new DoCommRequestInterface<BaseResponse, List<HouseClewListBean>>() {

            @Override
            public void doStart() {

            }

            @Override
            public List<HouseClewListBean> doMap(BaseResponse response) {
                return HouseClewListBean.fromJSONListAuto(response.datas, HouseClewListBean.class);
            }

            @Override
            public void onSuccess(List<HouseClewListBean> data) throws Exception {
                view().setHouseClewList(isRset, data);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the page increment so a retried load-more asks for the same page; a
                // refresh has nothing to undo because its request object is new.
                if (!isRset) {
                    houseClewReq.pageNo = (ToolUtils.String2Int(houseClewReq.pageNo) - 1) + "";
                }
                // Reports an empty list with isRefresh false, so the shown rows stay and the view
                // ends its indicators.
                view().setHouseClewList(false, new ArrayList<HouseClewListBean>());
            }
        });
    }

    /**
     * 获取线索数据
     */
    public void getHouseClewFolloupData(boolean isRset, String key, String source) {

        // Same paging scheme as getManagetHouseClewList, applied to the separate houseFollowReq
        // object.
        if (isRset) {
            houseFollowReq = new GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ();
        } else {
            houseFollowReq.pageNo = (ToolUtils.String2Int(houseFollowReq.pageNo) + 1) + "";
        }
        houseFollowReq.search = key;
        houseFollowReq.filter.source = source;
        doCommRequest(houseFollowReq, false, true, new DoCommRequestInterface<BaseResponse, List<HouseClewListBean>>() {

            @Override
            public void doStart() {

            }

            @Override
            public List<HouseClewListBean> doMap(BaseResponse response) {
                return HouseClewListBean.fromJSONListAuto(response.datas, HouseClewListBean.class);
            }

            @Override
            public void onSuccess(List<HouseClewListBean> data) throws Exception {
                view().setHouseClewList(isRset, data);
            }

            @Override
            public void onError(Throwable e) {
                if (!isRset) {
                    houseFollowReq.pageNo = (ToolUtils.String2Int(houseFollowReq.pageNo) - 1) + "";
                }
                view().setHouseClewList(false, new ArrayList<HouseClewListBean>());
            }
        });
    }

    public void getSource() {
        // Asks the data dictionary for the "clueSource" code, sent as a one-element JSON array.
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("clueSource");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        doStaticCommRequest(view().getMContext(), req, false, false, new DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {

            @Override
            public void doStart() {

            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse response) {
                return DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> data) throws Exception {
                // Only the first returned group's options are used. They are passed on to the
                // view, which prepends its own entry to this same list.
                list = data.get(0).getConfig_options();
                view().setSource(list);
            }

            // On failure the source grid stays empty and the request is not retried.
            @Override
            public void onError(Throwable e) {

            }
        });
    }




}
