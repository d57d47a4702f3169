/*
 * Sends the add-picture screen's network requests through doCommRequest: a multipart upload of
 * local image files, a request setting a housing cover image, a request saving a list of housing
 * image entries, and a data dictionary query for the "houseImageType" code. Each request pairs a
 * doMap step, which reads the BaseResponse, with an onSuccess step that acts on the mapped value.
 * The upload hands the returned paths to AddPicView.seccuse. The cover and image-list saves close
 * the current view as an Activity and then post an UpLoadImgSucceseEvent for other subscribers.
 */
package com.lorberix.agency.app.module.pic.addpic;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.SPathBean;
import com.lorberix.agency.common.eventbus.UpLoadImgSucceseEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseMulitRequest;
import framework.mvp1.base.net.BaseResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddPicPresenter extends BasePresent<AddPicView, AddPicModel> {


    /**
     * Builds one multipart request under the path "housingImage", with a "file[]" part of type
     * image/jpeg for each existing file. Any path whose file is missing is removed from the
     * caller's own list, so afterwards that list matches the parts sent. An empty list sends
     * nothing and passes a fixed message to T instead. The emptiness check runs before filtering,
     * so a list whose files are all missing still sends a request with no parts.
     */
    public void uploadImage(List<String> compressPathList) {
        REQ_Factory.UPLOAD_IMG_REQ req = new REQ_Factory.UPLOAD_IMG_REQ();
        req.path = "housingImage";
        req.baseMulitRequests = new ArrayList<BaseMulitRequest>();
        if (compressPathList.size() > 0) {
            for (int i = 0; i < compressPathList.size(); i++) {
                File file = new File(compressPathList.get(i));
                if (file.exists()) {
                    req.baseMulitRequests.add(new BaseMulitRequest("file[]",
                            new File(compressPathList.get(i)),
                            "image/jpeg"
                    ));
                } else {
                    compressPathList.remove(i);
                    // Stepping back keeps the next path from being skipped after remove shifts the
                    // list: with [a, b, c] and b missing, b is removed at i = 1, i drops to 0, and
                    // the loop next checks c at index 1.
                    i--;
                }
            }

            doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, List<SPathBean>>() {
                @Override
                public void doStart() {

                }

                @Override
                public List<SPathBean> doMap(BaseResponse baseResponse) {
                    // Parses the response datas into SPathBean entries; onSuccess then keeps only
                    // each entry's path, in the order returned.
                    return SPathBean.fromJSONListAuto(baseResponse.datas,SPathBean.class);
                }

                @Override
                public void onSuccess(List<SPathBean> success) throws Exception {
                    List<String> s = new ArrayList<>();
                    for (SPathBean bean : success) {
                        s.add(bean.getPath());
                    }
                    view().seccuse(s);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else {
            T("至少添加一张图片");
        }
    }

    public void doHousingCover(String housing_id, final String path) {
        REQ_Factory.POST_doHousingCover_REQ req = new REQ_Factory.POST_doHousingCover_REQ();
        req.cover_image = path;
        req.id = housing_id;
        doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                return baseResponse.msg;
            }

            @Override
            public void onSuccess(String success) throws Exception {
                // The view is cast to Activity and finished before the event is posted, so this
                // presenter needs a view that is an Activity.
                T(success);
                ((Activity)view()).finish();
                EventBus.getDefault().post(new UpLoadImgSucceseEvent());
            }

            @Override
            public void onError(Throwable e) {

            }
        });;
    }

    public void getHouseImageType() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("houseImageType");

        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        doCommRequest(req, false, false, new DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse baseResponse) {
                List<DataDictionaryPickerUtils.ConfigOption> list = DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(baseResponse.datas, DataDictionaryPickerUtils.ConfigOption.class);
                return list;
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> success) throws Exception {
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void doHousingImage(List<REQ_Factory.POST_doHousingImage_REQ.HouseImageBean> housingImageManage) {
        REQ_Factory.POST_doHousingImage_REQ req = new REQ_Factory.POST_doHousingImage_REQ();
        req.housingImageManage = housingImageManage;
        doCommRequest(req, true, true, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                return baseResponse.msg;
            }

            @Override
            public void onSuccess(String success) throws Exception {
                T(success);
                ((Activity)view()).finish();
                EventBus.getDefault().post(new UpLoadImgSucceseEvent());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
