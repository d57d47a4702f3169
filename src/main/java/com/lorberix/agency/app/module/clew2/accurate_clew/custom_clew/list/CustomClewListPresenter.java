/*
 * Loads pages of customer clew records for the list fragment, choosing between two endpoints by
 * the type string the fragment sets. Each endpoint keeps its own request object, whose pageNo
 * holds the paging state. A reset creates a fresh request, load more raises pageNo by one, and a
 * failed load more lowers it again. Both results and failures reach the view through
 * setCustomClewList.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomClewListPresenter extends BasePresent<CustomClewListView, CustomClewListModel> {
    /**
     * Set by the fragment. Only "1" and "2" lead to a request, and any other value makes
     * getCostomClewList do nothing.
     */
    public String type;
    private REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ customFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ();
    private REQ_Factory.GET_CLEW_CUSTOM_LIST_FEWUNFOLLOW_REQ customFewUnFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_FEWUNFOLLOW_REQ();

    public void getCostomClewList(boolean isReset) {
        switch (type) {
            case "1":
                getCustomClewFolloupData(isReset);
                break;
            case "2":
                getCustomClewFewUnFollowData(isReset);
                break;
        }
    }

    public void getCustomClewFolloupData(boolean isReset) {
        if (isReset) {
            customFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ();
        } else {
            // Load more moves to the next page, so a pageNo of "2" becomes "3" before the request
            // is sent.
            customFollowReq.pageNo = "" + (ToolUtils.String2Int(customFollowReq.pageNo) + 1);
        }
        doCommRequest(customFollowReq, false, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<CustomClewListBean>>() {
            @Override
            public List<CustomClewListBean> doMap(BaseResponse baseResponse) {
                // Converts the response's datas into beans and casts the helper's result to the
                // bean list type.
                return (List<CustomClewListBean>) CustomClewListBean.fromJSONListAuto(baseResponse.datas, CustomClewListBean.class);
            }

            @Override
            public void onSuccess(List<CustomClewListBean> customClewListBeans) throws Exception {
                view().setCustomClewList(isReset, customClewListBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load more rolls pageNo back, for example from "3" to "2", so the next
                // pull-up asks for "3" again.
                if (!isReset) customFollowReq.pageNo = "" + (ToolUtils.String2Int(customFollowReq.pageNo) - 1);
                // An empty list with isReset false stops the indicators and leaves the rows
                // already shown.
                view().setCustomClewList(false, new ArrayList<>());
            }

            @Override
            public void doStart() {

            }
        });
    }

    public void getCustomClewFewUnFollowData(boolean isReset) {
        if (isReset) {
            customFewUnFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_FEWUNFOLLOW_REQ();
        } else {
            // Takes the same next-page step as the follow-up list, but on this endpoint's own
            // request object.
            customFewUnFollowReq.pageNo = "" + (ToolUtils.String2Int(customFewUnFollowReq.pageNo) + 1);
        }
        doCommRequest(customFewUnFollowReq, false, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<CustomClewListBean>>() {
            @Override
            public List<CustomClewListBean> doMap(BaseResponse baseResponse) {
                return (List<CustomClewListBean>) CustomClewListBean.fromJSONListAuto(baseResponse.datas, CustomClewListBean.class);
            }

            @Override
            public void onSuccess(List<CustomClewListBean> customClewListBeans) throws Exception {
                view().setCustomClewList(isReset, customClewListBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                // Rolls back the same way as the follow-up list, so a retry asks for the same
                // page.
                if (!isReset) customFewUnFollowReq.pageNo = "" + (ToolUtils.String2Int(customFewUnFollowReq.pageNo) - 1);
                view().setCustomClewList(false, new ArrayList<>());
            }

            @Override
            public void doStart() {

            }
        });
    }
}
