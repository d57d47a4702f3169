package com.lorberix.agency.app.module.house.base.newhouse.huxingdetail;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

/**
 * Loads one new-house layout ("Project/getLayout") with its images and the project's other
 * layouts.
 */
public class HuXingDetailPresenter extends BasePresent<HuXingDetailView, HuXingDetailModel> {

    /**
     * id is the layout's id, as listed in the project detail's hot layouts.
     */
    public void getHuXingDetail(String id) {
        REQ_Factory.GET_LAYOUT_REQ req = new REQ_Factory.GET_LAYOUT_REQ();
        req.id = id;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, HuxinfDetailBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public HuxinfDetailBean doMap(BaseResponse response) {
                return HuxinfDetailBean.fromJSONAuto(response.datas, HuxinfDetailBean.class);
            }

            @Override
            public void onSuccess(HuxinfDetailBean bean) throws Exception {
                view().setHuXingDetail(bean);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
