/*
 * Drives the house-clue detail screen. It fetches one clue's details by id and hands the parsed
 * HouseClewListBean to the view, and it posts a text follow-up for a clue, then shows the server
 * message and broadcasts a ClewFollowEvent. It also writes call records into a local database.
 * attach must run before insertClewCallRecord, because attach creates the database access object.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base;

import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.db.dao.IFClewCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FClewCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class HouseClewDetailPresenter extends BasePresent<HouseClewDetailView, HouseClewDetailModel> {
    /**
     * Null until attach runs; calling insertClewCallRecord earlier throws a NullPointerException.
     */
    public IFClewCallRecordDao ifClewCallRecordDao = null;

    @Override
    public void attach(HouseClewDetailView housecluewView) {
        super.attach(housecluewView);
        // Created after super.attach so that view() already returns the attached view and its
        // context.
        ifClewCallRecordDao = new FClewCallRecordDaoImpl(view().getMContext());
    }

    //线索详情-房源
    public void getHouseClewDetail(String id) {
        REQ_Factory.GET_CLEW_HOUSE_INFO_REQ getClewHouseInfoReq = new REQ_Factory.GET_CLEW_HOUSE_INFO_REQ();
        getClewHouseInfoReq.id = id;
        // doMap parses the response's datas into HouseClewListBean, and onSuccess passes it to the
        // view; onError leaves the view as it was.
        doCommRequest(getClewHouseInfoReq, false, true, new DoCommRequestInterface<BaseResponse, HouseClewListBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public HouseClewListBean doMap(BaseResponse baseResponse) {
                return (HouseClewListBean) HouseClewListBean.fromJSONAuto(baseResponse.datas, HouseClewListBean.class);
            }

            @Override
            public void onSuccess(HouseClewListBean houseClewListBean) throws Exception {
                view().setClewHouseInfo(houseClewListBean);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    //    录入跟进——房源
    public void postUploadFollow(String clue_id, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem follow_up_label, String content) {
        REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ uploadFollowReq = new REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ();

        uploadFollowReq.clue_id = clue_id;
        uploadFollowReq.follow_up_content = content;
        // follow_up_label must be non-null; only its option name is sent.
        uploadFollowReq.follow_up_label = follow_up_label.getOption_name();
        // Fixed values: this path sends text only, with no recording, so voice_time is zero.
        uploadFollowReq.from = "1";
        uploadFollowReq.type = "0";
        uploadFollowReq.voice_time = "0";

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
                // Sent with what 0; CallClewDetaiRecordFrag reloads only on what 2, so its list is
                // not refreshed by this event.
                EventBus.getDefault().post(new CEvens.ClewFollowEvent(0));
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Returns the DAO's insert result unchanged.
     */
    public boolean insertClewCallRecord(FClewCallRecordBean record) {
        return ifClewCallRecordDao.insert(record);
    }
}
