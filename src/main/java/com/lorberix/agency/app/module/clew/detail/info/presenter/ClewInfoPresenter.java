/*
 * Holds the type and data of one clew's detail info and pushes them to an IClewInfoView. getIntent
 * reads the type and a cached info bean from a Bundle and shows the bean at once. getClewInfo then
 * fetches fresh info for clew_id by the same type and replaces the view's data on success.
 * getIntent must run before getClewInfo, because getClewInfo switches on nowType. clew_id is not
 * set in this class and is sent as the request id.
 */
package com.lorberix.agency.app.module.clew.detail.info.presenter;

import android.os.Bundle;

import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.detail.info.model.IClewInfoModel;
import com.lorberix.agency.app.module.clew.detail.info.view.IClewInfoView;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class ClewInfoPresenter extends BasePresent<IClewInfoView, IClewInfoModel> {

    public String clew_id;
    /**
     * Set only by getIntent. If it is still null, the switch in getClewInfo throws
     * NullPointerException.
     */
    public ClewBasePresenter.CLEWTYPE nowType;
    public FClewCustomInfo clewCustomInfo;
    public FClewHouseInfo clewHouseInfo;

    /**
     * Reads "clewtype", then only the info key that matches it ("clewCustomInfo" or
     * "clewHouseInfo"). The other info field keeps whatever value it held before. A Bundle without
     * "clewtype" makes the switch throw NullPointerException.
     */
    public void getIntent(Bundle data){
        nowType = (ClewBasePresenter.CLEWTYPE) data.getSerializable("clewtype");
        switch (nowType){
            case CUSTOM:
                clewCustomInfo = (FClewCustomInfo) data.getSerializable("clewCustomInfo");
                view().setClewCustomInfo(clewCustomInfo);
                break;
            case HOUSE:
                clewHouseInfo = (FClewHouseInfo) data.getSerializable("clewHouseInfo");
                view().setClewHouseInfo(clewHouseInfo);
                break;
        }
    }

    /**
     * Sends the custom or house info request carrying clew_id.
     */
    public void getClewInfo(){
        switch (nowType){
            case CUSTOM:
                REQ_Factory.GET_CLEW_CUSTOM_INFO_REQ clewcustomRequest = new REQ_Factory.GET_CLEW_CUSTOM_INFO_REQ();
                clewcustomRequest.id = clew_id;
                doCommRequest(clewcustomRequest, false, true, new DoCommRequestInterface<BaseResponse, FClewCustomInfo>() {
                    @Override
                    public FClewCustomInfo doMap(BaseResponse baseResponse) {
                        // datas is parsed as a single JSON object into the bean for this type.
                        return (FClewCustomInfo) FClewCustomInfo.fromJSONAuto(baseResponse.datas,FClewCustomInfo.class);
                    }

                    @Override
                    public void onSuccess(FClewCustomInfo data) throws Exception {
                        // Replaces the cached bean that getIntent showed. The clewCustomInfo field
                        // itself is not updated.
                        view().setClewCustomInfo(data);
                    }

                    @Override
                    public void doStart() {

                    }

                    // Errors are dropped, so a failed request leaves the Bundle data on screen.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
            case HOUSE:
                REQ_Factory.GET_CLEW_HOUSE_INFO_REQ clewhouseRequest = new REQ_Factory.GET_CLEW_HOUSE_INFO_REQ();
                clewhouseRequest.id = clew_id;
                doCommRequest(clewhouseRequest, false, true, new DoCommRequestInterface<BaseResponse, FClewHouseInfo>() {
                    @Override
                    public FClewHouseInfo doMap(BaseResponse baseResponse) {
                        return (FClewHouseInfo) FClewHouseInfo.fromJSONAuto(baseResponse.datas,FClewHouseInfo.class);
                    }

                    @Override
                    public void onSuccess(FClewHouseInfo data) throws Exception {
                        // Replaces the cached bean on screen. The clewHouseInfo field keeps the
                        // Bundle copy.
                        view().setClewHouseInfo(data);
                    }

                    @Override
                    public void doStart() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                break;
        }
    }

}
