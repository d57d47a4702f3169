/*
 * Drives the customer lead detail screen. It fetches one lead by id and hands the parsed bean to
 * the view, submits a follow-up record and announces it on the default EventBus, and stores call
 * records in a local database through a DAO. The DAO is created in attach from the view's context,
 * so attach has to run before insertClewCallRecord.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base;

import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.db.dao.IFClewCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FClewCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class CustomClewDetailPresenter extends BasePresent<CustomClewDetailView, CustomClewDetailModel> {
    /**
     * Stays null until attach runs, because it needs the context of the attached view.
     */
    public IFClewCallRecordDao ifClewCallRecordDao = null;

    @Override
    public void attach(CustomClewDetailView v) {
        super.attach(v);
        ifClewCallRecordDao = new FClewCallRecordDaoImpl(view().getMContext());
    }

    /**
     * Sends the lead-info request for id; the response's datas payload is parsed into a
     * CustomClewListBean and passed to setClewCustomInfo on the view.
     */
    public void getHouseClewDetail(String id){

        REQ_Factory.GET_CLEW_CUSTOM_INFO_REQ get_clew_custom_info_req = new REQ_Factory.GET_CLEW_CUSTOM_INFO_REQ();
        get_clew_custom_info_req.id = id;
        doCommRequest(get_clew_custom_info_req, false, true, new DoCommRequestInterface<BaseResponse,CustomClewListBean>() {
            @Override
            public void doStart() {

            }

            @Override
            public CustomClewListBean doMap(BaseResponse baseResponse) {
                return   CustomClewListBean.fromJSONAuto(baseResponse.datas , CustomClewListBean.class);
            }

            @Override
            public void onSuccess(CustomClewListBean o) throws Exception {
                view().setClewCustomInfo(o);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }



    /**
     * Builds the follow-up request from the lead id, the trimmed text and the chosen option's name
     * as its label, with from, type and voice_time fixed at "0". On success the server's msg is
     * passed to T, and a ClewFollowEvent with value 0 is posted to the default EventBus. A null
     * option item throws before any request is sent.
     */
    public void postUploadFollow(String data_id, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem configOptionsItem, String trim) {

        REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ post_clew_uploadfollow_req = new REQ_Factory.POST_CLEW_UPLOADFOLLOW_REQ();
        post_clew_uploadfollow_req.clue_id = data_id;
        post_clew_uploadfollow_req.follow_up_content = trim;
        post_clew_uploadfollow_req.follow_up_label = configOptionsItem.getOption_name();
        post_clew_uploadfollow_req.from = "0";
        post_clew_uploadfollow_req.type = "0";
        post_clew_uploadfollow_req.voice_time = "0";


        doCommRequest(post_clew_uploadfollow_req, true, false, new DoCommRequestInterface<BaseResponse,String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse baseResponse) {
                return baseResponse.msg;
            }

            @Override
            public void onSuccess(String o) throws Exception {
                T(o);
                EventBus.getDefault().post(new CEvens.ClewFollowEvent(0));
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }




    /**
     * 录音记录数据库插入
     */
    public boolean insertClewCallRecord(FClewCallRecordBean beanCallR){
        // Returns whatever the DAO's insert reports, and throws NullPointerException if attach has
        // not run yet.
        return this.ifClewCallRecordDao.insert(beanCallR);
    }

}
