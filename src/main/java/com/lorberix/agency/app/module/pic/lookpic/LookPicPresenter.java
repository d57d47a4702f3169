/*
 * Sends the housing-cover request for one housing id and reduces the response to its message. On
 * success it passes the message to T, closes the view's activity and posts an
 * UpLoadImgSucceseEvent so subscribers can refresh. The error callback does nothing.
 */
package com.lorberix.agency.app.module.pic.lookpic;

import android.app.Activity;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.eventbus.UpLoadImgSucceseEvent;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class LookPicPresenter extends BasePresent<LookPicView, LookPicModel> {


    /**
     * 房源封面设置
     */
    public void doHousingCover(String id, String  cover_image) {

        REQ_Factory.POST_doHousingCover_REQ req = new REQ_Factory.POST_doHousingCover_REQ();
        req.cover_image = cover_image;
        req.id= id;

        doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, String>() {

            @Override
            public void doStart() {
            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                // The mapped message becomes the argument handed to onSuccess.
                return baseResponse.msg;
            }


            @Override
            public void onSuccess(String t) throws Exception {
                T(t);
                ((Activity) view()).finish();
                // Posted with no image type set, after the close has been requested.
                EventBus.getDefault().post(new UpLoadImgSucceseEvent());
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
}
