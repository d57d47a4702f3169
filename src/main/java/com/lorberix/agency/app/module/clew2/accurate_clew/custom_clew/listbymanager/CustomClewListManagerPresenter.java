/*
 * Loads pages of customer clew records from a single endpoint and keeps the current request object
 * as the paging state. A reset replaces the request, and load more raises its pageNo by one. A
 * failure reaches the view as an empty append.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.listbymanager;

import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomClewListManagerPresenter extends BasePresent<CustomClewListManagerView, CustomClewListManagerModel> {
    private REQ_Factory.GET_CLEW_CUSTOM_LIST_REQ customFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_REQ();

    public void getCustomClewList(boolean isReset) {
        if (isReset) {
            customFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_REQ();
        } else {
            customFollowReq.pageNo = "" + (ToolUtils.String2Int(customFollowReq.pageNo) + 1);
        }
        // The callback rolls back the request that was actually sent. If a reset replaces
        // customFollowReq before this request fails, the new request's pageNo is left untouched.
        final REQ_Factory.GET_CLEW_CUSTOM_LIST_REQ sentReq = customFollowReq;
        doCommRequest(customFollowReq, false, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<CustomClewListBean>>() {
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
                if (!isReset) {
                    // Lowers pageNo, for example from "3" back to "2", so the next pull-up asks
                    // for "3" again.
                    sentReq.pageNo = "" + (ToolUtils.String2Int(sentReq.pageNo) - 1);
                }
                // An empty append stops both indicators and keeps the existing rows.
                view().setCustomClewList(false, new ArrayList<>());
            }

            @Override
            public void doStart() {

            }
        });
    }
}
