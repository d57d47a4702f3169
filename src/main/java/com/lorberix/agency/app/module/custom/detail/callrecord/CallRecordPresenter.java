/*
 * Presenter for the call record list. It keeps the customer id taken from the fragment arguments
 * and builds a call record DAO from the view's context in attach. getCustomCallRecordList reads
 * the records for that id and pushes them to the view, so attach and getIntent must both come
 * first. postUploadFollow sends a follow-up request. On success it marks the record uploaded,
 * saves it locally, posts a follow event and reloads the list.
 */
package com.lorberix.agency.app.module.custom.detail.callrecord;

import android.os.Bundle;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.db.dao.IFCustomCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FCustomCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class CallRecordPresenter extends BasePresent<CallRecordView,CallRecordModel>{
    private IFCustomCallRecordDao customCallRecordDao;
    public String customID;

    public void getIntent(Bundle arguments){
        // Reads the key written by CallRecordFrag.newInstance. A null Bundle here would throw.
        customID = arguments .getString("id");
    }
    @Override
    public void attach(CallRecordView baseView) {
        super.attach(baseView);
        // The DAO exists only after attach, since it needs the attached view's context.
        customCallRecordDao = new FCustomCallRecordDaoImpl(view().getMContext());

    }
    public void getCustomCallRecordList(){
        view().setCustomCallRecordList(customCallRecordDao.getAllCallRecordDatasByID(customID));

    }

    public void postUploadFollow(FCustomCallRecordBean customCallRecordBean, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem type,String msg) {
        REQ_Factory.POST_CUSTOM_UPLOADFOLLOW_REQ req = new REQ_Factory.POST_CUSTOM_UPLOADFOLLOW_REQ();
        req.desc = msg;
        // The follow-up type is the id of the option chosen in the dialog.
        req.followUpType = type.getId();
        req.customerId = customCallRecordBean.customid;

        doCommRequest(req, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse response) {
                // The server message becomes the success result and is shown as a toast.
                return response.msg;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(String msg) throws Exception {
                T(msg);
                // The bean is marked "1" and saved before the reload, so the fresh query shows the
                // row as uploaded.
                customCallRecordBean.setCallRecordStatus("1");
                customCallRecordDao.update(customCallRecordBean);
                EventBus.getDefault().post(new CEvens.CustomFollowEvent(0));
                getCustomCallRecordList();
            }
        });
    }
}
