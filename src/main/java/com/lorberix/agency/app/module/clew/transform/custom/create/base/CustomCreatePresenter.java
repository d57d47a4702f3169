/*
 * Drives the create-customer screen: it reads the source record from the launching intent, loads
 * two option lists from the data dictionary, and posts the transform request. getIntent copies the
 * record's id into transform_custom_req, and the same request object is what
 * postClewTransformCustom sends, so the view must fill its other fields before posting. Dictionary
 * results go straight to the view; a successful post shows the server message, broadcasts an event
 * and reports success to the view. nowCustomEtype holds the customer type being edited, and
 * setting it makes the view redraw.
 */
package com.lorberix.agency.app.module.clew.transform.custom.create.base;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomCreatePresenter extends BasePresent<ICustomCreateView, ICustomCreateModel> {

    /**
     * Shared between presenter and view: the view fills it from the form and
     * postClewTransformCustom sends it as is.
     */
    public REQ_Factory.POST_CUSTOMCLEW_TRANSFORM_CUSTOM_REQ transform_custom_req = new REQ_Factory.POST_CUSTOMCLEW_TRANSFORM_CUSTOM_REQ();
    private String nowCustomEtype = "338";//当前正在编辑的
    public FClewCustomInfo clewCustomInfo;

    /**
     * Without the clewCustomInfo extra, neither the clue id nor the view's showClewInfo is set or
     * called.
     */
    public void getIntent(Intent intent) {
        this.clewCustomInfo = (FClewCustomInfo) intent.getSerializableExtra("clewCustomInfo");
        if (clewCustomInfo != null) {
            transform_custom_req.clue_id = clewCustomInfo.getId();
            this.view().showClewInfo();
        }
    }

    /**
     * Requests the dictionary entries under code starRating and maps the response's datas into
     * ConfigOption objects for showStarRating.
     */
    public void getCustomStarRating() {
        JSONArray codes = new JSONArray();
        codes.add("starRating");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = codes;
        doCommRequest(req, false, false, new DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse baseResponse) {
                return DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(baseResponse.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> configOptions) throws Exception {
                view().showStarRating(configOptions);
            }

            @Override
            public void onError(Throwable t) {

            }
        });

    }

    /**
     * Same flow as getCustomStarRating, but for code customerEntrustType, with results sent to
     * showWTLX.
     */
    public void getCustomWTLX() {
        JSONArray codes = new JSONArray();
        codes.add("customerEntrustType");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = codes;
        doCommRequest(req, false, false, new DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse baseResponse) {
                return DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(baseResponse.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> configOptions) throws Exception {
                view().showWTLX(configOptions);
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * On success, toasts the server's msg, posts CustomHanleEvent(0) on the default EventBus, then
     * calls createResult(true).
     */
    public void postClewTransformCustom() {
        doCommRequest(transform_custom_req
                , true, true, new DoCommRequestInterface<BaseResponse, String>() {
                    @Override
                    public void doStart() {

                    }

                    @Override
                    public String doMap(BaseResponse baseResponse) {
                        return baseResponse.msg;
                    }

                    @Override
                    public void onSuccess(String string) throws Exception {
                        T(string);
                        EventBus.getDefault().post(new CEvens.CustomHanleEvent(0));
                        view().createResult(true);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }


    /**
     * Every set, even of the same value, triggers showCustomEtypeView.
     */
    public void setNowCustomEtype(String nowCustomEtype) {
        this.nowCustomEtype = nowCustomEtype;
        this.view().showCustomEtypeView();
    }

    public String getNowCustomEtype() {
        return nowCustomEtype;
    }
}
