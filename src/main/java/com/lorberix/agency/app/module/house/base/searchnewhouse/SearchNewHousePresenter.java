/*
 * Loads pages of new-house listings filtered by search text and status and hands each page to the
 * view. A single request object lives as long as the presenter, so its page number carries over
 * from call to call. A reset sets the page to "1"; otherwise it rises by one.
 */
package com.lorberix.agency.app.module.house.base.searchnewhouse;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_NEWHOUSE_LIST_RES;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;

public class SearchNewHousePresenter extends BasePresent<SearchNewHouseView, SearchNewHouseModel> {
    public REQ_Factory.GET_NEWHOUSE_LIST_REQ newHouseListReq = new REQ_Factory.GET_NEWHOUSE_LIST_REQ();

    public void getNewHouseList(String searchText, String newStatus, boolean isRset) {
        final String prevPageNo = newHouseListReq.pageNo;
        if (isRset) newHouseListReq.pageNo = "1";
        else newHouseListReq.pageNo = (ToolUtils.String2Int(newHouseListReq.pageNo) + 1) + "";
        newHouseListReq.searchText = searchText;
        newHouseListReq.newStatus = newStatus;
        doCommRequest(newHouseListReq, false, true, new DoCommRequestInterface<GET_NEWHOUSE_LIST_RES, GET_NEWHOUSE_LIST_RES>() {
            @Override
            public void onSuccess(GET_NEWHOUSE_LIST_RES json) throws Exception {
                view().setNewHouseListData(isRset, json.rows);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more puts the page back: page 3 advances to 4, the request fails,
                // and the page returns to 3, so the next attempt asks for 4 again. The empty list
                // still lets the view stop its spinner.
                if (!isRset) newHouseListReq.pageNo = prevPageNo;
                view().setNewHouseListData(isRset, new ArrayList<>());
            }

            @Override
            public GET_NEWHOUSE_LIST_RES doMap(GET_NEWHOUSE_LIST_RES json) {
                return json;
            }
        });
    }
}
