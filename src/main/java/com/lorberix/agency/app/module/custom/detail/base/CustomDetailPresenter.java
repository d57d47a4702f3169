/*
 * Runs the network and database work behind the customer detail screen: uploading follow-ups,
 * changing status and entrust type, looking up the status list, and inserting call records through
 * a local DAO. Each request goes through the inherited doCommRequest and maps the response to its
 * message or data. On success it shows a toast and calls back into CustomDetailView or posts an
 * EventBus event. attach must run before insertCustomCallRecord, because it creates the DAO from
 * the view's context. The status list is cached in the public list field, which the activity reads
 * to skip a second request.
 */
package com.lorberix.agency.app.module.custom.detail.base;

import com.alibaba.fastjson.JSONArray;
import com.lorberix.agency.app.module.custom.buy_rent.CustomListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.db.dao.IFCustomCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FCustomCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomDetailPresenter extends BasePresent<CustomDetailView, CustomDetailModel> {
    private IFCustomCallRecordDao customCallRecordDao;

    @Override
    public void attach(CustomDetailView customDetailView) {
        super.attach(customDetailView);
        // Built on attach because it needs the view's context; before attach the DAO is null.
        customCallRecordDao = new FCustomCallRecordDaoImpl(view().getMContext());
    }

    public boolean insertCustomCallRecord(FCustomCallRecordBean recordBean) {
        // Returns the DAO's success flag; the activity posts its refresh event only when the flag
        // is true.
        return customCallRecordDao.insert(recordBean);
    }

    public void postUploadFollow(CustomListBean bean, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item, String mess) {
        REQ_Factory.POST_CUSTOM_UPLOADFOLLOW_REQ req = new REQ_Factory.POST_CUSTOM_UPLOADFOLLOW_REQ();
        req.desc = mess;
        // followUpType is the id of the picked dictionary item.
        req.followUpType = item.getId();
        req.customerId = bean.getId();
        doCommRequest(req, true, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse response) {
                return response.msg;
            }

            @Override
            public void onSuccess(String s) throws Exception {
                T(s);
                // Posts CustomFollowEvent(0); the call-record path in the activity posts 2
                // instead.
                EventBus.getDefault().post(new CEvens.CustomFollowEvent(0));
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Filled by getHouseStatus and read by the activity's i5 action; null means not yet fetched,
     * so the request repeats only until one reply succeeds.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list;

    /**
     * 修改状态
     */
    public void changeStatus(String id, String status) {
        REQ_Factory.POST_custom_changeStatus_REQ req = new REQ_Factory.POST_custom_changeStatus_REQ();
        req.id = id;
        req.status = status;
        doCommRequest(req, true, true, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse response) {
                return response.msg;
            }

            @Override
            public void onSuccess(String s) throws Exception {
                T(s);
                // Passes back the status that was sent, not a value from the response.
                view().editStatusSuccese(status);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 变更客源
     */
    public void changeEntrust(String id, String entrustType, String reason) {
        REQ_Factory.POST_custom_changeEntrust_REQ req = new REQ_Factory.POST_custom_changeEntrust_REQ();
        req.id = id;
        req.entrust = entrustType;
        req.changeReason = reason;
        doCommRequest(req, true, true, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse response) {
                return response.msg;
            }

            @Override
            public void onSuccess(String s) throws Exception {
                T(s);
                // Passes back the entrust type that was sent, and the view stores it in its bean.
                view().changeTypeSuccese(entrustType);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 获取客户状态
     */
    public void getHouseStatus() {
        final JSONArray strings = new JSONArray();
        // Requests the single dictionary code "customerStatus", so the first group in the reply
        // holds the status options.
        strings.add("customerStatus");
        REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ req = new REQ_Factory.GET_SYSTEM_DATADICTIONARY_REQ();
        req.code = strings;

        doCommRequest(req, false, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<DataDictionaryPickerUtils.ConfigOption>>() {
            @Override
            public void doStart() {
            }

            @Override
            public List<DataDictionaryPickerUtils.ConfigOption> doMap(BaseResponse response) {
                return (List<DataDictionaryPickerUtils.ConfigOption>) DataDictionaryPickerUtils.ConfigOption.
                        fromJSONListAuto(response.datas, DataDictionaryPickerUtils.ConfigOption.class);
            }

            @Override
            public void onSuccess(List<DataDictionaryPickerUtils.ConfigOption> dd) throws Exception {
                // Relies on the reply holding at least one group; an empty list throws inside
                // onSuccess before anything is cached or shown.
                list = dd.get(0).getConfig_options();
                view().setStatus(dd.get(0).getConfig_options());
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
