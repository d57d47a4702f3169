/*
 * Serves the call-record fragment in two ways. Page loads read the local database directly and
 * hand the rows and the clue's total count to the view in the same call. Uploads send a follow-up
 * with the record's audio file. When an upload succeeds, the record is marked "1" in the database,
 * the server message is shown and the view is told to reload. A list load must happen before an
 * upload succeeds, because the success path uses the database object that the first list load
 * creates.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.calldetailrecord;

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

public class CallClewDetailRecordPresenter extends BasePresent<CallClewDetailRecordView, CallClewDetailRecordModel> {
    /**
     * Created lazily on the first list load because it needs the view's context;
     * postUploadFollow's success path relies on it already existing.
     */
    private FClewCallRecordDaoImpl ifClewCallRecordDao;
    /**
     * Page size; each load reads at most this many records.
     */
    private long searchlimit = 10;

    public void getCallRecordListData(boolean FreshOrLoad, int offset, String id) {
        if (ifClewCallRecordDao == null) ifClewCallRecordDao = new FClewCallRecordDaoImpl(view().getMContext());

        // A refresh always reads from offset 0 and ignores the offset it was given; a load-more
        // uses the offset passed in.
        if (FreshOrLoad) {
            view().setClewCallRecordData(FreshOrLoad, ifClewCallRecordDao.getFewClewCallRecordDatasByID_OL(id,0, searchlimit),
                    ifClewCallRecordDao.getCallRecordSize(id));
        } else {
            view().setClewCallRecordData(FreshOrLoad, ifClewCallRecordDao.getFewClewCallRecordDatasByID_OL(id,offset, searchlimit),
                    ifClewCallRecordDao.getCallRecordSize(id));
        }
    }

    public void postUploadFollow(String clue_id, FClewCallRecordBean clewCallRecordBean, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem follow_up_label, String content, String from) {
        REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ uploadFollowReq = new REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ();
        uploadFollowReq.clue_id = clue_id;
        uploadFollowReq.follow_up_content = content;
        uploadFollowReq.follow_up_label = follow_up_label.getOption_name();
        uploadFollowReq.baseMulitRequests = new ArrayList<>();
        // The path comes from the stored record; the audio part is attached only if the file still
        // exists, and otherwise the follow-up is sent without it.
        File file = new File(clewCallRecordBean.getCallRecordFilePath());

        if (file.exists()) {
            uploadFollowReq.baseMulitRequests.add(new BaseMulitRequest("file", file, "audio/*"));
        }
        uploadFollowReq.from = from;
        uploadFollowReq.type = "0";
        // Milliseconds are cut to whole seconds by integer division, for example "65400" becomes
        // "65".
        uploadFollowReq.voice_time = ToolUtils.String2Long(clewCallRecordBean.getCallDuringTime()) / 1000 + "";

        doCommRequest(uploadFollowReq, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                return baseResponse.msg;
            }

            @Override
            public void onSuccess(String msg) throws Exception {
                T(msg);
                // The fragment ignores what 0, so its refresh comes from uploadSuccess below.
                EventBus.getDefault().post(new CEvens.ClewFollowEvent(0));

                // Saving status "1" makes the row render as uploaded and stops it from reopening
                // the dialog.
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
