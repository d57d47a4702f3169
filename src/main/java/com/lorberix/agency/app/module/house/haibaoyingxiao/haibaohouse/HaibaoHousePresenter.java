package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaohouse;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_HOUSE_LIST_RES;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;

/**
 * Loads the paged house list ("HouseInformation/page") for one transaction type, the same list
 * as the second-hand house tabs. The request is kept, so the filters the fragment writes into it
 * and pageNo carry over from one load to the next.
 */
public class HaibaoHousePresenter extends BasePresent<HaibaoHouseView, HaibaoHouseModel> {

    public REQ_Factory.GET_HOUSE_LIST_REQ houseListReq = new REQ_Factory.GET_HOUSE_LIST_REQ();

    /**
     * isRset starts again at page "1", otherwise the next page is asked for.
     */
    public void getHouseList(String transactionType, final boolean isRset) {
        if (isRset) {
            houseListReq.pageNo = "1";
        } else {
            houseListReq.pageNo = (ToolUtils.String2Int(houseListReq.pageNo) + 1) + "";
        }
        houseListReq.transactionType = transactionType;
        doCommRequest(houseListReq, false, true, new DoCommRequestInterface<GET_HOUSE_LIST_RES, GET_HOUSE_LIST_RES>() {
            @Override
            public void doStart() {

            }

            @Override
            public GET_HOUSE_LIST_RES doMap(GET_HOUSE_LIST_RES res) {
                return res;
            }

            @Override
            public void onSuccess(GET_HOUSE_LIST_RES res) throws Exception {
                view().setSortView(res.sort);
                view().setFangyuanListData(isRset, res.rows);
            }

            @Override
            public void onError(Throwable e) {
                if (!isRset) {
                    houseListReq.pageNo = (ToolUtils.String2Int(houseListReq.pageNo) - 1) + "";
                }
                // An empty page still reaches the view so its refresh indicators stop.
                view().setFangyuanListData(isRset, new ArrayList<FangYuanEntity>());
            }
        });
    }
}
