/*
 * Runs the edit-picture screen's requests through doCommRequest: loading image type options,
 * saving an image's type and deleting an image. Saves and deletes finish the view, cast to
 * Activity, and then post an EventBus event carrying the saved type or the deleted position so
 * that other screens can update.
 */
package com.lorberix.agency.app.module.pic.editpic;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.eventbus.DeleteImgEvent;
import com.lorberix.agency.common.eventbus.UpLoadImgSucceseEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditPicPresenter extends BasePresent<EditPicView, EditPicModel> {


    public void getHouseImageType() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("houseImageType");

        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = jsonArray;
        // Asks the data dictionary for the single code "houseImageType"; doMap parses the answer
        // into ConfigOption entries.
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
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
                // Only the first dictionary entry's options are passed on; a null or empty answer
                // never calls setImageType, so the grid stays empty.
                if (success == null || success.size() == 0)
                    return;
                view().setImageType(success.get(0).getConfig_options());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void doHousingImage(final List<REQ_Factory.POST_doHousingImage_REQ.HouseImageBean> housingImageManage) {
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
                ((Activity) view()).finish();
                // The event carries the type of the first entry only, with an empty string as its
                // second value; EditPicAct sends a single entry.
                EventBus.getDefault().post(new UpLoadImgSucceseEvent(housingImageManage.get(0).image_type, ""));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Deletes the server image with the given id. The position is not sent but is kept for the
     * DeleteImgEvent posted after success, which tells listeners which list index went away.
     */
    public void delTableImage(String imageId, final int position) {
        REQ_Factory.POST_delTableImage_REQ req = new REQ_Factory.POST_delTableImage_REQ();
        req.id = imageId;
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
                ((Activity) view()).finish();
                EventBus.getDefault().post(new DeleteImgEvent(position));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
