/*
 * Fetches listing pages for one community name and type code, keeping a single request object so
 * the page number persists between calls. A reset sets page "1"; otherwise the page is raised by
 * one, for example "3" to "4". Each call also rewrites the name filter and the transaction type.
 * On success the rows go to the view with the same reset flag; on failure a load-more steps the
 * page back to "3" and the view gets an empty list.
 */
package com.lorberix.agency.app.module.house.base.searchesf;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_HOUSE_LIST_RES;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;

public class SearchEsfPresenter extends BasePresent<SearchEsfView, SearchEsfModel> {

    /**
     * Shared by every call, so pageNo always holds the last page requested.
     */
    REQ_Factory.GET_HOUSE_LIST_REQ houseListReq = new REQ_Factory.GET_HOUSE_LIST_REQ();

    public void getHouseList(String name, final String type,final  boolean isRset) {
        if (isRset) {
            houseListReq.pageNo = "1";
        } else {
            houseListReq.pageNo = (ToolUtils.String2Int(houseListReq.pageNo) + 1) + "";
        }
        houseListReq.filter.communityInformation__community_name = name;
        houseListReq.transactionType = type;
        doCommRequest((houseListReq), false, true, new BasePresent.DoCommRequestInterface<GET_HOUSE_LIST_RES, GET_HOUSE_LIST_RES>() {
            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(GET_HOUSE_LIST_RES data) throws Exception {
                // The reset flag captured at call time decides whether the view replaces or
                // appends these rows.
                view().setFangyuanListData(isRset, data.rows);
            }

            @Override
            public void onError(Throwable e) {
                if (!isRset) {
                    // Step pageNo back so the same page is requested on the next load-more.
                    houseListReq.pageNo = (ToolUtils.String2Int(houseListReq.pageNo) - 1) + "";
                }
                // An empty list is still sent so the view stops its refresh and load-more
                // indicators.
                view().setFangyuanListData(isRset,  new ArrayList<>());

            }

            @Override
            public GET_HOUSE_LIST_RES doMap(GET_HOUSE_LIST_RES data) {
                return data;
            }
        });

    }

}
