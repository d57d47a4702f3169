/*
 * Pages through the house list for one search name and transaction type. A single request object
 * lives across calls and holds the page number, so every refresh and load-more works on the same
 * counter. Results, or an empty list on error, go back to the view together with the refresh flag.
 */
package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoesf;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_HOUSE_LIST_RES;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;

public class HaibaoSearchEsfPresenter extends BasePresent<HaibaoSearchEsfView, HaibaoSearchEsfModel> {
    /**
     * Shared by every call, so pageNo keeps its value from one request to the next.
     */
    REQ_Factory.GET_HOUSE_LIST_REQ houseListReq = new REQ_Factory.GET_HOUSE_LIST_REQ();

    public void getHouseList(String  name, String type, final boolean isRset) {
        final String prevPageNo = houseListReq.pageNo;
        if (isRset) {
            houseListReq.pageNo = "1";
        } else {
            // Advances the page before sending, e.g. "2" becomes "3". It is rolled back on
            // error, so the next load-more asks for the failed page again.
            houseListReq.pageNo = ToolUtils.String2Int(houseListReq.pageNo) + 1 + "";
        }
        final String sentPageNo = houseListReq.pageNo;
        // The search name and type are written again on each call, so a load-more always uses the
        // same filter as the refresh before it.
        houseListReq.filter.communityInformation__community_name=name;
        houseListReq.transactionType = type;
        doCommRequest(houseListReq, false, true, new DoCommRequestInterface<GET_HOUSE_LIST_RES, GET_HOUSE_LIST_RES>() {
            @Override
            public void doStart() {

            }

            @Override
            public GET_HOUSE_LIST_RES doMap(GET_HOUSE_LIST_RES getCustomerListRes) {
                return getCustomerListRes;
            }

            @Override
            public void onSuccess(GET_HOUSE_LIST_RES data) throws Exception {
                // Only the rows of the response reach the view; isRset tells it whether to replace
                // the list or append to it.
                view().setFangyuanListData(isRset, data.rows);
            }

            @Override
            public void onError(Throwable code) {
                // The rollback only happens if no later call has changed the page in the meantime.
                // For example, load-more sends "3", then a refresh sets "1"; when the error for
                // "3" arrives, "1" is not "3", so the page stays "1".
                if (!isRset && sentPageNo.equals(houseListReq.pageNo)) {
                    houseListReq.pageNo = prevPageNo;
                }
                // An empty list is passed even on failure, so the view still closes its refresh or
                // load-more indicator.
                view().setFangyuanListData(isRset, new ArrayList<>());
            }
        });
    }
}
