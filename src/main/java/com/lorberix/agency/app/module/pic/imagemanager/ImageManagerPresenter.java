/*
 * Requests one housing record's images and passes the parsed result to the view. doMap turns the
 * response's datas JSON into an ImageManagerBean, and onSuccess then calls setImageManager with
 * it. doStart and onError do nothing, so a failed request leaves the screen showing whatever it
 * showed before.
 */
package com.lorberix.agency.app.module.pic.imagemanager;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

public class ImageManagerPresenter extends BasePresent<ImageManagerView, ImageManagerModel> {


    public void getHousingImage(String housing_id) {
        REQ_Factory.POST_getHousingImage_REQ post_getHousingImage_req = new REQ_Factory.POST_getHousingImage_REQ();
        post_getHousingImage_req.housing_id = housing_id;
        doCommRequest(post_getHousingImage_req, true, true, new DoCommRequestInterface<BaseResponse, ImageManagerBean>() {
            @Override
            public void onSuccess(ImageManagerBean imageManagerBean) throws Exception {
                view().setImageManager(imageManagerBean);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public ImageManagerBean doMap(BaseResponse baseResponse) {
                return JSONObject.parseObject(baseResponse.datas, ImageManagerBean.class);

            }
        });
    }
}
