/*
 * Loads pages of house leads for HouseClewListFrag using one of two request types, chosen by the
 * type string the fragment sets. Each request object is kept between calls and carries the page
 * number. A reset replaces it with a fresh object, a load-more bumps its page, and a failed
 * load-more steps the page back. Both results and failures are passed to the view's
 * setHouseClewList.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseClewListPresenter extends BasePresent<HouseClewListView, HouseClewListModel> {
    /**
     * Paging state for each list kind, replaced on reset and changed in place on load-more.
     */
    private REQ_Factory.GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ houseFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ();
    private REQ_Factory.GET_CLEW_HOUSE_LIST_FEWUNFOLLOW_REQ houseFewUnFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_FEWUNFOLLOW_REQ();
    /**
     * Set by the fragment before the first call: "1" selects my follow-ups, "2" the few-follower
     * list, and any other value sends nothing.
     */
    public String type;

    public void getHouseClewList(boolean isRset) {
        switch (type) {
            case "1":
                getHouseClewFolloupData(isRset);
                break;
            case "2":
                getHouseClewFewUnFollowData(isRset);
                break;
        }
    }

    //获取我的跟进-----------------------------------------------------------------
    public void getHouseClewFolloupData( final boolean isRset) {
        if (isRset) {
            houseFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ();
        } else {
            // The page number is kept as a string, so it is converted, incremented and written
            // back; for example "3" becomes "4".
            houseFollowReq.pageNo = (1 + ToolUtils.String2Int(houseFollowReq.pageNo))+"";
        }
        // Holds the exact object sent, so the error callback rolls back the page on that request
        // even if a later reset has already replaced houseFollowReq.
        final REQ_Factory.GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ followReq = houseFollowReq;
        doCommRequest(houseFollowReq, false, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<HouseClewListBean>>() {

            @Override
            public void doStart() {

            }

            @Override
            public List<HouseClewListBean> doMap(BaseResponse baseResponse) {
                // Turns the response's datas into the list of row beans.
                List<HouseClewListBean> houseBean = HouseClewListBean.fromJSONListAuto(baseResponse.datas, HouseClewListBean.class);
                return houseBean;
            }

            @Override
            public void onSuccess(List<HouseClewListBean> houseClewListBeans) throws Exception {
                view().setHouseClewList(isRset,houseClewListBeans);
            }

            @Override
            public void onError(Throwable e) {
                if (!isRset) {
                    // Undoes the increment, for example "4" back to "3", so the next pull-up asks
                    // for the same page again. A reset needs no rollback because its request is
                    // replaced on the next reset anyway.
                    followReq.pageNo = (ToolUtils.String2Int(followReq.pageNo) - 1)+"";
                }
                // false with an empty list stops the indicators without clearing the rows already
                // shown.
                view().setHouseClewList(false,new ArrayList<>());
            }
        });
    }

    //少人跟进----------------------------------------------------------------------------
    public void getHouseClewFewUnFollowData( final boolean isRset) {
        if (isRset) {
            houseFewUnFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_FEWUNFOLLOW_REQ();
        } else {
            // Same page bump as the follow-up list, applied to the few-follower request.
            houseFewUnFollowReq.pageNo = (1 + ToolUtils.String2Int(houseFewUnFollowReq.pageNo))+"";
        }
        final REQ_Factory.GET_CLEW_HOUSE_LIST_FEWUNFOLLOW_REQ fewReq = houseFewUnFollowReq;
        doCommRequest(houseFewUnFollowReq, false, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<HouseClewListBean>>() {

            @Override
            public void doStart() {

            }

            @Override
            public List<HouseClewListBean> doMap(BaseResponse baseResponse) {
                List<HouseClewListBean> houseBean = HouseClewListBean.fromJSONListAuto(baseResponse.datas, HouseClewListBean.class);
                return houseBean;
            }

            @Override
            public void onSuccess(List<HouseClewListBean> houseClewListBeans) throws Exception {
                view().setHouseClewList(isRset,houseClewListBeans);
            }

            @Override
            public void onError(Throwable e) {
                if (!isRset) {
                    // Same rollback as the follow-up list, applied to the few-follower request.
                    fewReq.pageNo = (ToolUtils.String2Int(fewReq.pageNo) - 1)+"";
                }
                view().setHouseClewList(false,new ArrayList<>());
            }
        });
    }
}
