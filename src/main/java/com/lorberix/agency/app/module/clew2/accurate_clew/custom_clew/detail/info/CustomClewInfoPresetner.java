/*
 * Loads one customer lead for the info fragment. getHouseClewDetail sends the lead-info request
 * with the given id, parses the response's datas payload into a CustomClewListBean, and hands it
 * to the attached view's setClewCustomInfo.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.info;

import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class CustomClewInfoPresetner extends BasePresent<CustomClewInfoView, CustomClewInfoModel> {


    public void getHouseClewDetail(String id) {
        REQ_Factory.GET_CLEW_CUSTOM_INFO_REQ get_clew_custom_info_req = new REQ_Factory.GET_CLEW_CUSTOM_INFO_REQ();
        get_clew_custom_info_req.id = id;
        doCommRequest(get_clew_custom_info_req, false, true, new DoCommRequestInterface<BaseResponse, CustomClewListBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public CustomClewListBean doMap(BaseResponse baseResponse) {
                // datas is parsed into the same bean class that the lead list uses, so every field
                // the fragment shows comes from this one object.
                return CustomClewListBean.fromJSONAuto(baseResponse.datas, CustomClewListBean.class);
            }

            @Override
            public void onSuccess(CustomClewListBean o) throws Exception {
                view().setClewCustomInfo(o);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });




    }


}
