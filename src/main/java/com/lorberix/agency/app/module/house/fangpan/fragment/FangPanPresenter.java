package com.lorberix.agency.app.module.house.fangpan.fragment;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the collected listings ("collect.House/page") page by page. The request is kept, so
 * pageNo and search carry over from one call to the next.
 */
public class FangPanPresenter extends BasePresent<FangPanView, FangPanModel> {

    /**
     * search may be set by the caller before loading; filter.type is set on every load.
     */
    public REQ_Factory.GET_COLLECT_HOUSE_LIST collectHouseListReq = new REQ_Factory.GET_COLLECT_HOUSE_LIST();

    /**
     * type "0" loads sale listings and "1" rent listings. isRefresh starts again at page "1",
     * otherwise the next page is asked for.
     */
    public void getCollectHouseList(String type, final boolean isRefresh) {
        if (isRefresh) {
            collectHouseListReq.pageNo = "1";
        } else {
            collectHouseListReq.pageNo = (ToolUtils.String2Int(collectHouseListReq.pageNo) + 1) + "";
        }
        collectHouseListReq.filter.type = type;
        doCommRequest(collectHouseListReq, false, true, new DoCommRequestInterface<BaseResponse, List<FangPanBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<FangPanBean> doMap(BaseResponse response) {
                // datas is the JSON array of the page's rows.
                return FangPanBean.fromJSONListAuto(response.datas, FangPanBean.class);
            }

            @Override
            public void onSuccess(List<FangPanBean> list) throws Exception {
                view().setFnagPanList(list, isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                // A failed next page is asked for again on the following load.
                if (!isRefresh) {
                    collectHouseListReq.pageNo = (ToolUtils.String2Int(collectHouseListReq.pageNo) - 1) + "";
                }
                // An empty page still reaches the view so its refresh indicators stop.
                view().setFnagPanList(new ArrayList<FangPanBean>(), isRefresh);
            }
        });
    }
}
