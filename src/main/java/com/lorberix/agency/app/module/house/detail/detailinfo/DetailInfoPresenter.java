/*
 * Backs the house detail info screen: on attach it opens a local call-record DAO from the view's
 * context, then serves three requests. getHouseCallRecordList reads stored call records for a
 * house straight into the view, and getFollowUpList fetches follow-ups over the network and passes
 * rows and total to the view. postUploadFollow sends a follow-up and, on success, marks the local
 * call record as handled and posts a follow event. The DAO exists only after attach, so the other
 * methods must be called after it.
 */
package com.lorberix.agency.app.module.house.detail.detailinfo;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_FollowUp_LIST_RES;
import com.lorberix.agency.common.bean.FHouseCallRecordBean;
import com.lorberix.agency.common.db.dao.IFHouseCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FHouseCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.CEvens;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class DetailInfoPresenter extends BasePresent<DetailInfoView, DetailInfoModel> {

    private  IFHouseCallRecordDao houseCallRecordDao;

    @Override
    public void attach(DetailInfoView mView) {
        super.attach(mView);

        // Built here because it needs the view's context, taken from view() after
        // super.attach(mView) has run.
        houseCallRecordDao = new FHouseCallRecordDaoImpl(view().getMContext());
    }

    public void getHouseCallRecordList(String houseid) {
        // Synchronous read: whatever the DAO returns for this id, an empty list included, goes to
        // the view unchanged.
        view().setHouseCallRecordList(houseCallRecordDao.getAllCallRecordDatasByID(houseid));
    }

    public void getFollowUpList(String houseid) {
        REQ_Factory.GET_FollowUp_LIST_REQ reqObj = new REQ_Factory.GET_FollowUp_LIST_REQ();
        reqObj.houseId = houseid;
        doCommRequest(reqObj, true, true, new DoCommRequestInterface<GET_FollowUp_LIST_RES, GET_FollowUp_LIST_RES>() {
            @Override
            public void doStart() {
            }

            @Override
            public void onSuccess(GET_FollowUp_LIST_RES response) throws Exception {
                view().setFollowUpList(response.rows, response.total);
            }

            @Override
            public void onError(Throwable mError) {
            }

            @Override
            public GET_FollowUp_LIST_RES doMap(GET_FollowUp_LIST_RES response) {
                return response;
            }
        });
    }

    public void postUploadFollow(final FHouseCallRecordBean fHouseCallRecordBean, ConfigOptionsItem item, String con) {
        REQ_Factory.POST_HOUSE_UPLOADFOLLOW_REQ reqObj = new REQ_Factory.POST_HOUSE_UPLOADFOLLOW_REQ();
        reqObj.followUpDesc = con;
        reqObj.followUpLabel = item.getId();
        reqObj.housing_id = fHouseCallRecordBean.houseid;

        // doMap reduces the BaseResponse to its msg text, and that text is what onSuccess
        // receives.
        doCommRequest(reqObj, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(String response) throws Exception {
                T(response);
                // Local state changes only inside onSuccess, so a failed upload leaves the
                // record's status as it was; on success status "1" is saved through the DAO and a
                // HouseFollowEvent with 0 is posted on the default bus.
                fHouseCallRecordBean.setCallRecordStatus("1");
                houseCallRecordDao.update(fHouseCallRecordBean);
                EventBus.getDefault().post(new CEvens.HouseFollowEvent(0));
            }

            @Override
            public void onError(Throwable mError) {

            }

            @Override
            public String doMap(BaseResponse response) {
                return response.msg;
            }
        });
    }
}
