/*
 * Reads call records page by page from a local DAO and uploads one record as a clue follow-up.
 * getCallRecordListData creates the DAO on first use and pushes each page to the view.
 * postUploadFollow builds a multipart request from the record and dialog input. When the request
 * succeeds, it posts a ClewFollowEvent, saves the record as uploaded through the same DAO and asks
 * the view to reload.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.callrecord;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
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

public class CallClewRecordPresenter extends BasePresent<CallClewRecordView, CallClewRecordModel> {
    /**
     * Page size for every list query, so each load asks the DAO for at most 10 rows.
     */
    private long searchlimit = 10;

    /**
     * Created only by getCallRecordListData. postUploadFollow's success callback uses it, so a
     * list load must run before any upload completes.
     */
    private FClewCallRecordDaoImpl ifClewCallRecordDao;

    public void getCallRecordListData(final boolean isRefresh, int offset, String type) {
        // Built from the view's context the first time a list is requested, then reused by all
        // later loads and updates.
        if (ifClewCallRecordDao == null)
            ifClewCallRecordDao = new FClewCallRecordDaoImpl(view().getMContext());

        // A refresh ignores the offset it is given and always asks for rows from 0. A load-more
        // passes the caller's offset, for example 10 for the second page.
        if (isRefresh) {
            view().setClewCallRecordData(isRefresh, ifClewCallRecordDao.getFewClewCallRecordDatasByType_OL(type, 0, searchlimit));
        } else {
            view().setClewCallRecordData(isRefresh, ifClewCallRecordDao.getFewClewCallRecordDatasByType_OL(type, offset, searchlimit));
        }
    }


    public void postUploadFollow(String clue_id, final FClewCallRecordBean clewCallRecordBean, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem epLabel, String contentText, String from) {
        REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ req = new REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ();
        req.clue_id = clue_id;

        req.follow_up_content = contentText;
        req.follow_up_label = epLabel.getOption_name();
        req.baseMulitRequests = new ArrayList<>();
        // The audio file is attached only if it still exists at the stored path. If it is missing,
        // the follow-up is sent as text and label only.
        File file = new File(clewCallRecordBean.getCallRecordFilePath());

        if (file.exists()) {
            req.baseMulitRequests.add(new BaseMulitRequest("file", file, "audio/*"));
        }
        req.from = from;
        req.type = "0";
        // The duration is turned from milliseconds to whole seconds by integer division and sent
        // as a string. For example, "65999" becomes "65".
        req.voice_time = ToolUtils.String2Long(clewCallRecordBean.getCallDuringTime()) / 1000 + "";
        doCommRequest(req, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                // The server message becomes the success value, and onSuccess shows it as a toast.
                return baseResponse.msg;
            }

            @Override
            public void onSuccess(String msg) throws Exception {
                T(msg);
                EventBus.getDefault().post(new CEvens.ClewFollowEvent(0));
                // mark the local record as uploaded
                clewCallRecordBean.setCallRecordStatus("1");
                // Saved before uploadSuccess so that the reload the view starts reads status "1"
                // and shows the row as uploaded.
                ifClewCallRecordDao.update(clewCallRecordBean);

                view().uploadSuccess();
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
}
