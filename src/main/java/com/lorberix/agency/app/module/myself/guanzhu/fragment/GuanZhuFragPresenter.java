/*
 * Pages through the list of collected houses for one transaction type and hands each page to the
 * GuanZhuFragView. A single request object is reused across calls, so its page number carries
 * over: a reset starts at page 1, a load-more adds one, and a failed load-more takes that step
 * back. Each result, or an empty list on error, goes to setCollectList with the same reset flag.
 */
package com.lorberix.agency.app.module.myself.guanzhu.fragment;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewListBean;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class GuanZhuFragPresenter extends BasePresent<GuanZhuFragView,GuanZhuFragModel> {
    /**
     * Shared by every call; its pageNo field holds the paging state between requests.
     */
    REQ_Factory.GET_HOUSE_LIST_REQ houseListReq=new REQ_Factory.GET_HOUSE_LIST_REQ();
    public void getHouseList(String tranType, boolean isReset) {
        if(isReset) {
            houseListReq.pageNo = "1";
        }else{
            // Example: pageNo "3" becomes "4".
            houseListReq.pageNo=(""+(ToolUtils.String2Int(houseListReq.pageNo)+1));
        }
        houseListReq.transactionType=tranType;
        // Restricts the list to collected houses; it is set again on every call.
        houseListReq.filter.housingCollection__is_collection="1";
        doCommRequest(houseListReq, false, true, new DoCommRequestInterface<BaseResponse, List<FangYuanEntity>>() {
            @Override
            public List<FangYuanEntity> doMap(BaseResponse baseResponse) {
                return FClewListBean.fromJSONListAuto(baseResponse.datas, FangYuanEntity.class);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<FangYuanEntity> o) throws Exception {
                    view().setCollectList(isReset,o);
            }

            @Override
            public void onError(Throwable t) {
                if(!isReset) {
                    // Undoing the increment lets the next load-more retry the same page, e.g. a
                    // failed page 4 goes back to 3.
                    houseListReq.pageNo=(""+(ToolUtils.String2Int(houseListReq.pageNo)-1));
                }
                // An empty list still reaches the view, so it can stop its refresh and load-more
                // indicators.
                view().setCollectList(isReset,new ArrayList<FangYuanEntity>());
            }
        });

    }
}
