/*
 * Holds the wizard's shared state: the clew type, the object it was started from and the request
 * the form steps fill. getIntent reads the type and the source object from the launching intent.
 * postClewTransformCustom sends the request and, on success, moves the view to the success step.
 */
package com.lorberix.agency.app.module.clew.transform.custom.base;

import android.content.Intent;

import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class ClewTransformCustomPresenter extends BasePresent<IClewTransformCustomView, IClewTransformCustomModel> {

    public ClewBasePresenter.CLEWTYPE nowType;
    public FClewCustomInfo clewCustomInfo;
    public FClewHouseInfo clewHouseInfo;

    /**
     * One instance serves the whole wizard, and the form fragments receive this same object and
     * fill it before submit.
     */
    REQ_Factory.POST_CUSTOMCLEW_TRANSFORM_CUSTOM_BUY_REQ transform_custom_req = new REQ_Factory.POST_CUSTOMCLEW_TRANSFORM_CUSTOM_BUY_REQ();

    public void getIntent(Intent intent) {
        nowType = (ClewBasePresenter.CLEWTYPE) intent.getSerializableExtra("clewtype");
        // Only the field that matches the type is filled, and the other stays null. An intent
        // without "clewtype" leaves nowType null, and a switch on null throws.
        switch (nowType) {
            case CUSTOM:
                clewCustomInfo = (FClewCustomInfo) intent.getSerializableExtra("callobject");
                break;
            case HOUSE:
                clewHouseInfo = (FClewHouseInfo) intent.getSerializableExtra("callobject");
                break;
            default:
                break;
        }
    }

    public void postClewTransformCustom() {
        doCommRequest(transform_custom_req, true, true, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void onSuccess(String basehttpData) throws Exception {
                // The datas string returned by doMap is passed to T before the view moves to step
                // 3.
                T(basehttpData);
                view().showStep3View();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse t) {
                // Only the datas field of the response reaches onSuccess.
                return t.datas;
            }
        });
    }

}
