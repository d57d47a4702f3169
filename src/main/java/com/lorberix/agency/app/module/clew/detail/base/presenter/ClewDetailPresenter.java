/*
 * Loads one clew's detail for the detail screen and posts follow-up notes for it. getIntent reads
 * the clew type and id from the launching intent, then either closes the view or starts
 * getClewInfo. getClewInfo picks the house or custom request by that type and hands the parsed
 * bean to the matching view setter. postUploadFollow uses the same type to fill the request's
 * source and, on success, passes the server message to T and broadcasts a follow event. attach
 * must run before insertClewCallRecord, since it builds the call record DAO from the view's
 * context.
 */
package com.lorberix.agency.app.module.clew.detail.base.presenter;

import android.content.Intent;

import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.detail.base.model.IClewDetailModel;
import com.lorberix.agency.app.module.clew.detail.base.view.IClewDetailView;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;
import com.lorberix.agency.common.db.dao.IFClewCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FClewCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import org.greenrobot.eventbus.EventBus;

public class ClewDetailPresenter extends BasePresent<IClewDetailView, IClewDetailModel> {
    /**
     * Id of the clew being shown; set only by getIntent.
     */
    public String clew_id;
    /**
     * Selects both the detail request and the follow-up source; it is null until getIntent runs,
     * and a switch on a null enum throws NullPointerException.
     */
    public ClewBasePresenter.CLEWTYPE nowType;
    /**
     * Stays null until attach, so inserting a call record before then throws.
     */
    public IFClewCallRecordDao ifClewCallRecordDao = null;

    @Override
    public void attach(IClewDetailView view) {
        super.attach(view);
        // Built after super.attach so that view() already returns the attached view.
        ifClewCallRecordDao = new FClewCallRecordDaoImpl(view().getMContext());
    }

    public void getIntent(Intent intent) {
        nowType = (ClewBasePresenter.CLEWTYPE) intent.getSerializableExtra("clew_type");
        clew_id = intent.getStringExtra("clew_id");
        // A missing id closes the screen instead of sending a request with no id.
        if (ToolUtils.isNull(clew_id)) {
            view().finishAct();
        } else {
            getClewInfo();
        }
    }

    /**
     * Each type sends its own request and maps the response datas into its own bean; a failed
     * request reaches an empty onError, so the view gets no setter call.
     */
    public void getClewInfo() {
        REQ_Factory.GET_CLEW_CUSTOM_INFO_REQ get_clew_custom_info_req;
        switch (nowType) {
            case HOUSE:
                REQ_Factory.GET_CLEW_HOUSE_INFO_REQ get_clew_house_info_req = new REQ_Factory.GET_CLEW_HOUSE_INFO_REQ();
                get_clew_house_info_req.id = clew_id;
                doCommRequest(get_clew_house_info_req, false, true, new DoCommRequestInterface<BaseResponse, FClewHouseInfo>() {
                    @Override
                    public FClewHouseInfo doMap(BaseResponse o) {
                        return FClewHouseInfo.fromJSONAuto(o.datas, FClewHouseInfo.class);
                    }

                    @Override
                    public void onSuccess(FClewHouseInfo fClewHouseInfo) throws Exception {
                        view().setClewHouseInfo(fClewHouseInfo);
                    }

                    @Override
                    public void doStart() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
                break;
            case CUSTOM:
                get_clew_custom_info_req = new REQ_Factory.GET_CLEW_CUSTOM_INFO_REQ();
                get_clew_custom_info_req.id = clew_id;
                doCommRequest(get_clew_custom_info_req, false, true, new DoCommRequestInterface<BaseResponse, FClewCustomInfo>() {
                    @Override
                    public FClewCustomInfo doMap(BaseResponse o) {
                        return FClewCustomInfo.fromJSONAuto(o.datas, FClewCustomInfo.class);
                    }

                    @Override
                    public void onSuccess(FClewCustomInfo fClewCustomInfo) throws Exception {
                        view().setClewCustomInfo(fClewCustomInfo);
                    }

                    @Override
                    public void doStart() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
                break;
        }
    }

    /**
     * item must be non-null, because its option name becomes the follow-up label.
     */
    public void postUploadFollow(String clue_id, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem item, String edit_follow) {
        REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ postuploadfollow = new REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ();
        postuploadfollow.clue_id = clue_id;
        postuploadfollow.follow_up_content = edit_follow;
        postuploadfollow.follow_up_label = item.getOption_name();
        // House clews are sent with from "1" and custom ones with "0"; any other type leaves from
        // unset.
        switch (nowType) {
            case HOUSE:
                postuploadfollow.from = "1";
                break;
            case CUSTOM:
                postuploadfollow.from = "0";
                break;
        }
        // This path always sends the fixed values "0" for type and voice_time.
        postuploadfollow.type = "0";
        postuploadfollow.voice_time = "0";
        doCommRequest(postuploadfollow, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse o) {
                // The success value is the response msg, which onSuccess passes to T.
                return o.msg;
            }

            @Override
            public void onSuccess(String msg) throws Exception {
                T(msg);
                // Event code 0; the call record fragment reloads only on code 2, so it ignores
                // this post.
                EventBus.getDefault().post(new CEvens.ClewFollowEvent(0));
            }

            @Override
            public void doStart() {
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Returns whatever the DAO's insert reports.
     */
    public boolean insertClewCallRecord(FClewCallRecordBean clewCallRecordBean) {
        return ifClewCallRecordDao.insert(clewCallRecordBean);
    }
}
