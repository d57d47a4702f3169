/*
 * Fetches one house record by id and hands it to the view.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.info;

import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class HouseClewInfoPresetner extends BasePresent<HouseClewInfoView, HouseClewInfoModel> {

    public void getHouseClewDetail(String id){

        REQ_Factory.GET_CLEW_HOUSE_INFO_REQ req = new REQ_Factory.GET_CLEW_HOUSE_INFO_REQ();
        req.id = id;
        // The raw BaseResponse is mapped in doMap before onSuccess, so the view receives a ready
        // HouseClewListBean.
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, HouseClewListBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(HouseClewListBean entity) throws Exception {
                view().setClewHouseInfo(entity);
            }

            @Override
            public HouseClewListBean doMap(BaseResponse entity) {

                // Parses the response's datas payload into a HouseClewListBean, and the cast
                // narrows the parsed result to that type.
                return (HouseClewListBean) HouseClewListBean.fromJSONAuto(entity.datas, HouseClewListBean.class);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
