/*
 * Loads pages of house listings for one transaction type and passes the sort data and rows to
 * ISellRentView. The page number is kept in the shared houseListReq between calls.
 */
package com.lorberix.agency.app.module.house.base.sell_rent;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_HOUSE_LIST_RES;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;

public class SellRentPresenter extends BasePresent<ISellRentView, ISellRentModel> {

    /**
     * The request object is reused across calls, so pageNo carries the last requested page into
     * the next load.
     */
    public REQ_Factory.GET_HOUSE_LIST_REQ houseListReq = new REQ_Factory.GET_HOUSE_LIST_REQ();


    public void getHouseList(String transactionType, boolean isRset) {
        // A reset starts at page "1"; otherwise the stored page is parsed and incremented, e.g.
        // "3" becomes "4".
        if (isRset)
            houseListReq.pageNo = "1";
        else houseListReq.pageNo = "" + (ToolUtils.String2Int(houseListReq.pageNo) + 1);
        houseListReq.transactionType = transactionType;
        doCommRequest(houseListReq, false, true, new DoCommRequestInterface<GET_HOUSE_LIST_RES, GET_HOUSE_LIST_RES>() {
            @Override
            public void onSuccess(GET_HOUSE_LIST_RES o) throws Exception {
                // The sort data is handed to the view before the rows.
                view().setSortView(o.sort);
                view().setFangyuanListData(isRset, o.rows);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more rolls pageNo back, e.g. from "4" to "3", so the next attempt
                // asks for the same page again. The view then gets an empty list with the same
                // reset flag.
                if (!isRset)
                    houseListReq.pageNo = "" + (ToolUtils.String2Int(houseListReq.pageNo) - 1);
                view().setFangyuanListData(isRset, new ArrayList<FangYuanEntity>());
            }

            @Override
            public GET_HOUSE_LIST_RES doMap(GET_HOUSE_LIST_RES ress) {
                return ress;
            }

            @Override
            public void doStart() {

            }
        });

    }
}
