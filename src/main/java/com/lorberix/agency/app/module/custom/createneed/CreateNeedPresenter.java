/*
 * Asks the system data dictionary for the "aspect" options and passes them to CreateNeedView. The
 * raw response is mapped to ConfigOption objects, and the option items of the first one are handed
 * to the view.
 */
package com.lorberix.agency.app.module.custom.createneed;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class CreateNeedPresenter extends BasePresent<CreateNeedView, CreateNeedModel> {


    public void getAspectList() {
        // The request carries a single code, "aspect", so the result is read from index 0.
        JSONArray json = new JSONArray();
        json.add("aspect");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = json;
        doCommRequest(req, false, false, new DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse response) {
                // Converts the raw response datas into ConfigOption objects before onSuccess
                // receives them.
                return DataDictionaryPickerUtils.ConfigOption.fromJSONListAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> response) throws Exception {
                // The view stores these items, which is what allows the aspect popup to open.
                view().setAspectList(response.get(0).getConfig_options());
            }

            @Override
            public void doStart() {

            }

            // Errors are dropped here, so the view's option list stays null and the popup never
            // opens.
            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
