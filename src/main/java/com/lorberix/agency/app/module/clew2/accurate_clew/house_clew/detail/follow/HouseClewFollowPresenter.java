/*
 * Loads follow-up records page by page and forwards each result's total and rows to the view. It
 * keeps one request object whose pageNo tracks the last page asked for.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.follow;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_CLEW_FOLLLOW_RECORD_RES;
import com.lorberix.agency.common.bean.FClewFollowRecordBean;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;

public class HouseClewFollowPresenter extends BasePresent<HouseClewFollowView, HouseClewFollowModel> {

    private REQ_Factory.GET_CLEW_FOLLLOW_RECORD_REQ req = new REQ_Factory.GET_CLEW_FOLLLOW_RECORD_REQ();

    public void getFollowRecordData(boolean isReset, String id, String type){
        // A reset builds a fresh request, so pageNo returns to its default; otherwise pageNo grows
        // by one, so "2" becomes "3".
        if (isReset){
            req = new REQ_Factory.GET_CLEW_FOLLLOW_RECORD_REQ();
        }else {
            req.pageNo = String.valueOf(ToolUtils.String2Int(req.pageNo)+1);
        }
        req.id = id;
        req.type = type;
        doCommRequest(req, false, true, new DoCommRequestInterface<GET_CLEW_FOLLLOW_RECORD_RES, GET_CLEW_FOLLLOW_RECORD_RES>() {
            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(GET_CLEW_FOLLLOW_RECORD_RES entity) throws Exception {

                view().setTotalCount(entity.total + "");
                view().setClewFollowRecordListData(isReset, entity.rows);
            }

            @Override
            public GET_CLEW_FOLLLOW_RECORD_RES doMap(GET_CLEW_FOLLLOW_RECORD_RES entity) {
                return entity;
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps pageNo back, so "3" returns to "2" and the next
                // load-more asks for page 3 again. The empty list in append mode keeps the shown
                // rows and stops both indicators.
                if (!isReset) {
                    req.pageNo = String.valueOf(ToolUtils.String2Int(req.pageNo) - 1);
                }
                view().setClewFollowRecordListData(false, new ArrayList<FClewFollowRecordBean>());
            }
        });
    }
}
