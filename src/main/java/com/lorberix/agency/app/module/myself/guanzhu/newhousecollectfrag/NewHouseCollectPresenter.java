/*
 * Fetches the user's collected new-house listings one page at a time through one reusable request
 * object. Its pageNo field holds the paging state between calls. A reset sets page one; otherwise
 * the page number is parsed, incremented and stored back as text before the shared request helper
 * runs.
 */
package com.lorberix.agency.app.module.myself.guanzhu.newhousecollectfrag;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_NEWHOUSE_LIST_RES;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;

public class NewHouseCollectPresenter extends BasePresent<NewHouseCollectView, NewHouseCollectModel> {

    REQ_Factory.GET_NEWHOUSE_LIST_REQ houseListReq = new REQ_Factory.GET_NEWHOUSE_LIST_REQ();
    public void getNewHouseList(boolean isRset){
        if (isRset) {
            houseListReq.pageNo = "1";
        } else {
            houseListReq.pageNo = ToolUtils.String2Int(houseListReq.pageNo) + 1 + "";
        }
        houseListReq.filter.collection__is_collection = "1";
        doCommRequest(houseListReq, false, true, new DoCommRequestInterface<GET_NEWHOUSE_LIST_RES, GET_NEWHOUSE_LIST_RES>() {
            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(GET_NEWHOUSE_LIST_RES s) throws Exception {
                view().setCollectList(isRset,s.rows);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps the page back, so if page 3 fails pageNo returns to 2
                // and the next load-more asks for page 3 again. In both cases the view gets an
                // empty list, which ends its refresh and load-more indicators.
                if (!isRset) {
                    houseListReq.pageNo = ToolUtils.String2Int(houseListReq.pageNo) - 1 + "";
                }
                view().setCollectList(isRset,new ArrayList<>());
            }

            @Override
            public GET_NEWHOUSE_LIST_RES doMap(GET_NEWHOUSE_LIST_RES jsonBase) {
                return jsonBase;
            }
        });
    }

}
