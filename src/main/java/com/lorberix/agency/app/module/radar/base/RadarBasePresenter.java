/*
 * Runs the network calls for the radar screen and hands the mapped results back to the view.
 * getShareList keeps the page number in the shared req object across calls, so refresh, load-more
 * and error handling all adjust one counter. getWorkBench builds a fresh request each time, and
 * its failures leave the top figures unchanged.
 */
package com.lorberix.agency.app.module.radar.base;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarBasePresenter extends BasePresent<IRadarBaseView, IRadarBaseModel> {
    /**
     * Lives as long as the presenter, so pageNo carries over from one load-more to the next.
     */
    public REQ_Factory.GET_SHARE_LIST_REQ req = new REQ_Factory.GET_SHARE_LIST_REQ();

    public void getShareList(boolean idRest) {
        //        配置分页页数
        if (idRest) {
            req.pageNo = "1";
        } else {
            req.pageNo = ToolUtils.String2Int(req.pageNo) + 1 + "";
        }
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, List<RadarShareBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<RadarShareBean> doMap(BaseResponse baseResponse) {
                List<RadarShareBean> list = (List<RadarShareBean>) RadarShareBean.fromJSONListAuto(baseResponse.datas, RadarShareBean.class);
                return list;
            }

            @Override
            public void onSuccess(List<RadarShareBean> radarShareBeans) throws Exception {
                view().setList(idRest, radarShareBeans);
            }

            @Override
            public void onError(Throwable e) {
                if (!idRest) {
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again: "3" goes back to "2".
                    req.pageNo = ToolUtils.String2Int(req.pageNo) - 1 + "";
                }
                // Always reports with isRefresh false and an empty list, so the view stops its
                // indicators without changing the shown rows.
                view().setList(false, new ArrayList<RadarShareBean>());
            }
        });
    }

    public void getWorkBench() {
        doCommRequest(new REQ_Factory.GET_RADAR_TOP_REQ(), false, false, new DoCommRequestInterface<BaseResponse, RadarTopBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public RadarTopBean doMap(BaseResponse baseResponse) {
                RadarTopBean bean = (RadarTopBean) RadarTopBean.fromJSONAuto(baseResponse.datas, RadarTopBean.class);
                return bean;
            }

            @Override
            public void onSuccess(RadarTopBean radarTopBean) throws Exception {
                view().setTopData(radarTopBean);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
