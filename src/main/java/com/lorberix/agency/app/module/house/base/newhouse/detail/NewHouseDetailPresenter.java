/*
 * Loads one new-house detail and sends a collect request for a given id, each through the
 * inherited doCommRequest with a four-step callback. getNewHouseDetail maps the response's datas
 * into a NewHouseDetailBean and passes it to view().setNewHouse. postCollect maps the response to
 * its msg and then calls view().collectSuccese. Every doStart and onError body is empty, so a
 * failed request causes no view call.
 */
package com.lorberix.agency.app.module.house.base.newhouse.detail;

import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class NewHouseDetailPresenter extends BasePresent<NewHouseDetailView, NewHouseDetailMdoel>{


    public void getNewHouseDetail(String id){

        REQ_Factory.GET_NEWHOUSE_DETAIL_REQ req=new REQ_Factory.GET_NEWHOUSE_DETAIL_REQ();
        req.id=id;
        // The two boolean arguments are false and true here but true and true in postCollect;
        // doCommRequest reads them, and this class does not.
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, NewHouseDetailBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public NewHouseDetailBean doMap(BaseResponse baseResponse) {
                return (NewHouseDetailBean) NewHouseDetailBean.fromJSONAuto(baseResponse.datas,NewHouseDetailBean.class);
            }

            @Override
            public void onSuccess(NewHouseDetailBean resp) throws Exception {
                view().setNewHouse(resp);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }



    public void postCollect(String id){
        REQ_Factory.POST_NEWHOUSE_COLLECT_REQ req=new REQ_Factory.POST_NEWHOUSE_COLLECT_REQ();
        req.id=id;
        doCommRequest(req, true, true, new  DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                return baseResponse.msg;
            }

            @Override
            public void onSuccess(String msg) throws Exception {
                view().collectSuccese();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
