/*
 * Presenter for a clue's call recordings: it pages stored recordings out of a local database and
 * sends one recording as a follow-up upload. getIntent must run first, since both clew_id and
 * clewtype come from the fragment arguments. The DAO is created lazily by getCallRecordListData
 * and reused after an upload succeeds to mark the record as uploaded. A successful upload also
 * posts a ClewFollowEvent with what 0, which the follow record fragment answers by reloading its
 * list from the start.
 */
package com.lorberix.agency.app.module.clew.detail.call.record.presenter;

import android.os.Bundle;

import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.detail.call.record.model.IClewCallRecordModel;
import com.lorberix.agency.app.module.clew.detail.call.record.view.IClewCallRecordView;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.db.dao.IFClewCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FClewCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseMulitRequest;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ClewCallRecordPresenter extends BasePresent<IClewCallRecordView, IClewCallRecordModel> {

    /**
     * Clue id read from the "clew_id" argument; it keys every DAO query.
     */
    public String clew_id;
    /**
     * Read from the "clewtype" argument; postUploadFollow switches on it to choose the request's
     * from value.
     */
    public ClewBasePresenter.CLEWTYPE clewtype;

    /**
     * Created on the first getCallRecordListData call with the view's context; the upload success
     * callback uses it and relies on that call having come first.
     */
    private IFClewCallRecordDao ifClewCallRecordDao;

    /**
     * Fills clew_id and clewtype from the bundle, so it has to run before any load or upload.
     */
    public void getIntent(Bundle arguments) {
        clew_id=arguments.getString("clew_id");
        clewtype= (ClewBasePresenter.CLEWTYPE) arguments.getSerializable("clewtype");
    }

    //每页查询条数
    private long searchlimit = 10;
    /**
     * Pushes the total record count to the view as a string, then one page of at most searchlimit
     * (10) records, read from the local DAO with no network call.
     */
    public void getCallRecordListData(boolean isrefresh,int offset) {
        if (ifClewCallRecordDao == null) ifClewCallRecordDao = new FClewCallRecordDaoImpl(view().getMContext());

        view().setClewCallRecordSize(ifClewCallRecordDao.getCallRecordSize(clew_id)+"");
        if(isrefresh){
            // A refresh always reads from offset 0 and ignores the offset argument, so the view
            // replaces its list instead of appending to it.
            view().setClewCallRecordData(isrefresh, ifClewCallRecordDao.getFewClewCallRecordDatasByID_OL(clew_id, 0, searchlimit));
        }else{
            view().setClewCallRecordData(isrefresh,ifClewCallRecordDao.getFewClewCallRecordDatasByID_OL(clew_id, offset, searchlimit));
        }
    }

    /**
     * Builds a multipart follow-up request from the picked option's name, the typed note and the
     * recording. It shows the server message on success and does nothing on error.
     */
    public void postUploadFollow(String clue_id, FClewCallRecordBean clewCallRecordBean, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem selectOptionItem, String et_custom_follow_gjbz) {
        REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ req = new REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ();
        req.clue_id=clue_id;
        req.follow_up_content=et_custom_follow_gjbz;
        req.follow_up_label=selectOptionItem.getOption_name();

        req.baseMulitRequests=new ArrayList<>();
        File cuf=new File(clewCallRecordBean.getCallRecordFilePath());
        // The audio part is added only when the recorded file is still on disk. Otherwise the
        // follow-up is sent without any file part.
        if(cuf.exists()){
            req.baseMulitRequests.add(new BaseMulitRequest("file",cuf,"audio/*"));
        }
        // CUSTOM sends "0" and HOUSE sends "1". Any other constant leaves from unset, and a null
        // clewtype makes the switch throw a NullPointerException.
        switch (clewtype){
            case CUSTOM: req.from="0";break;
            case HOUSE:   req.from="1";break;
        }
        req.type="0";
        // The stored duration is parsed as a long and divided by 1000 with integer division. For
        // example, "65400" becomes "65".
        req.voice_time=ToolUtils.String2Long(clewCallRecordBean.getCallDuringTime())/1000+"";
        doCommRequest(req, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {
            }

            @Override
            public String doMap(BaseResponse res) {
                // Only the response message is passed on, and onSuccess shows it as a toast-style
                // text.
                return res.msg;
            }

            @Override
            public void onSuccess(String msg) throws Exception {
                T(msg);
                //录音记录 跟进上传成功
                EventBus.getDefault().post(new CEvens.ClewFollowEvent( 0));

                // Marks the local record as uploaded with status "1" and writes it back, so the
                // stored copy matches the server.
                clewCallRecordBean.setCallRecordStatus("1");
                ifClewCallRecordDao.update(clewCallRecordBean);
                view().uploadSuccess();


            }
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
