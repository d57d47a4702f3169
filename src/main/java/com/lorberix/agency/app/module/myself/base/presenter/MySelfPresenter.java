/*
 * Loads the user's info and uploads an avatar image, handing each result to the IMySelfView.
 * getUserInfo first shows any FUserInfo cached in JnCache and then requests fresh data. The mapped
 * response is saved back under the same cache key before the view is updated, so the next call can
 * show it at once. doUploadAvatar sends an existing local file as a multipart part and passes the
 * response's datas string to the view. onError does nothing in either request, so on failure the
 * view keeps whatever it last showed.
 */
package com.lorberix.agency.app.module.myself.base.presenter;

import com.lorberix.agency.app.module.myself.base.model.IMySelfModel;
import com.lorberix.agency.app.module.myself.base.view.IMySelfView;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FUserInfo;

import framework.mvp1.base.constant.ACEConstant;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseMulitRequest;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.JnCache;

import java.io.File;
import java.util.ArrayList;

public class MySelfPresenter extends BasePresent<IMySelfView, IMySelfModel> {

    public void getUserInfo() {
        // The cached copy is shown before the network call so the screen is filled while the
        // request runs; a null cache skips this step.
        FUserInfo cache = (FUserInfo) JnCache.getCache(view().getMContext(), ACEConstant.ACE_USERINFO_KEY);
        if (cache != null) {
            view().setUserInfo(cache);
        }
        doCommRequest(new REQ_Factory.GET_USERINFO_REQ(), false, true, new DoCommRequestInterface<BaseResponse, FUserInfo>() {
            @Override
            public FUserInfo doMap(BaseResponse baseResponse) {
                FUserInfo fUserInfo = FUserInfo.fromJSONAuto(baseResponse.datas, FUserInfo.class);
                // Caching happens in doMap, before onSuccess runs, so the stored copy is the same
                // object the view receives.
                JnCache.saveCache(ACEConstant.ACE_USERINFO_KEY, fUserInfo);
                return fUserInfo;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(FUserInfo o) throws Exception {
                view().setUserInfo(o);
            }

            @Override
            public void onError(Throwable t) {

            }

        });
    }

    public void doUploadAvatar(String avatarPath) {

        File file = new File(avatarPath);
        // A missing file ends the call with no request and no view callback.
        if(!file.exists()){
            return;
        }
        REQ_Factory.UPLOAD_USERAVATAR_REQ req = new REQ_Factory.UPLOAD_USERAVATAR_REQ();
        req.baseMulitRequests = new ArrayList<>();
        // Single multipart part under the field name file, with a wildcard image content type.
        req.baseMulitRequests.add(new BaseMulitRequest("file", file, "image/*"));
        doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse baseResponse) {
                // datas is passed through unparsed and reaches the view as the avatar string.
                return baseResponse.datas;
            }

            @Override
            public void doStart() {


            }

            @Override
            public void onSuccess(String o) throws Exception {
                view().loadUserAvater(o);
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }


}
