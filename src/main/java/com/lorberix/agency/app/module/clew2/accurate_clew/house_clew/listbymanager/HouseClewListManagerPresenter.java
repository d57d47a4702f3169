/*
 * Loads pages of house leads for HouseClewListManagerFrag and keeps one request object whose
 * pageNo is the paging state. A reset swaps in a fresh request and a load-more bumps the page.
 * Both outcomes go to the view's setHouseClewList.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.listbymanager;

import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseClewListManagerPresenter extends BasePresent<HouseClewListManagerView, HouseClewListManagerModel> {
    private REQ_Factory.GET_CLEW_HOUSE_LIST_REQ houseFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_REQ();


    public void getHouseClewList(final boolean isRset) {
        // Snapshot of the request object and its page, taken before this call changes them, so
        // onError can put both back. A failed reset restores the old request; a failed load-more
        // restores, for example, "4" to "3".
        final REQ_Factory.GET_CLEW_HOUSE_LIST_REQ previousReq = houseFollowReq;
        final String previousPageNo = houseFollowReq.pageNo;
        if (isRset) {
            houseFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_REQ();
        } else {
            houseFollowReq.pageNo = (1 + ToolUtils.String2Int(houseFollowReq.pageNo))+"";
        }
        doCommRequest(houseFollowReq, false, true, new DoCommRequestInterface<BaseResponse, List<HouseClewListBean>>() {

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
                houseFollowReq = previousReq;
                houseFollowReq.pageNo = previousPageNo;
                // An empty append stops the indicators and keeps the rows already shown.
                view().setHouseClewList(false,new ArrayList<>());
            }
        });
    }
}
