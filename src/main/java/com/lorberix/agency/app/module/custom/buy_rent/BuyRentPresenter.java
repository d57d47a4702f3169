/*
 * Drives the BuyRent list screen's network calls and its call-record storage. getCustomList pages
 * through customer entries by keeping one request object, including its page counter, across
 * calls. getPhoneList and postUploadFollow build a fresh request each time. Results reach the
 * screen through the BuyRentView callbacks. attach must run before insertCustomCallRecord, because
 * attach is where the DAO is created from the view's context.
 */
package com.lorberix.agency.app.module.custom.buy_rent;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.db.dao.IFCustomCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FCustomCallRecordDaoImpl;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

public class BuyRentPresenter extends BasePresent<BuyRentView, BuyRentModel> {

    /**
     * Shared between calls: pageNo persists as a string so that each load-more continues from the
     * last page, while type is overwritten on every call.
     */
    public REQ_Factory.GET_CUSTOM_LIST_REQ houseListReq = new REQ_Factory.GET_CUSTOM_LIST_REQ();

    /**
     * 客源列表
     */
    public void getCustomList(String type, final boolean isRset) {
        // isRset restarts at page 1. Otherwise the page is incremented, for example "3" becomes
        // "4", and onError rolls it back to "3" so a failed load-more can be retried for the same
        // page.
        if (isRset) {
            houseListReq.pageNo = "1";
        } else {
            houseListReq.pageNo = (ToolUtils.String2Int(houseListReq.pageNo) + 1) + "";
        }
        houseListReq.type = type;
        doCommRequest(houseListReq, false, true, new DoCommRequestInterface<BaseResponse, List<CustomListBean>>() {
            @Override
            public List<CustomListBean> doMap(BaseResponse response) {
                return CustomListBean.fromJSONListAuto(response.datas, CustomListBean.class);
            }

            @Override
            public void onSuccess(List<CustomListBean> customListBeans) throws Exception {
                view().setCustomList(isRset, customListBeans);
            }

            @Override
            public void onError(Throwable e) {
                // A failed reset needs no rollback because the counter is already "1". The view is
                // told of the error in both cases.
                if (!isRset) {
                    houseListReq.pageNo = (ToolUtils.String2Int(houseListReq.pageNo) - 1) + "";
                }
                view().setError();
            }

            @Override
            public void doStart() {

            }
        });
    }

    /**
     * 更多中的 查找电话号码
     */
    public void getPhoneList(String customerId, final String contact_name) {
        REQ_Factory.GET_CUSTOM_PHONELIST_REQ phonelistReq = new REQ_Factory.GET_CUSTOM_PHONELIST_REQ();
        phonelistReq.customerId = customerId;
        doCommRequest(phonelistReq, true, true, new DoCommRequestInterface<BaseResponse, List<CustomerFindNumberBean>>() {
            @Override
            public List<CustomerFindNumberBean> doMap(BaseResponse baseResponse) {
                // The response datas are parsed as a JSON object, and only its "list" array is
                // mapped to beans. contact_name plays no part in the request and is passed through
                // unchanged to setPhoneList.
                JSONObject jsonObject = JSONObject.parseObject(baseResponse.datas);
                return JSONObject.parseArray(jsonObject.getString("list"), CustomerFindNumberBean.class);
            }

            @Override
            public void onSuccess(List<CustomerFindNumberBean> customerFindNumberBeans) throws Exception {
                view().setPhoneList(customerFindNumberBeans, contact_name);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void doStart() {

            }
        });
    }

    /**
     * 更多中 添加 文字录入
     */
    public void postUploadFollow(final CustomListBean follow_id, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem fs, String desc) {
        REQ_Factory.POST_CUSTOM_UPLOADFOLLOW_REQ uploadfollowReq = new REQ_Factory.POST_CUSTOM_UPLOADFOLLOW_REQ();
        // The follow-up type comes from the picked option's id and the customer id from the list
        // entry. On success the response msg is handed to T.
        uploadfollowReq.desc = desc;
        uploadfollowReq.followUpType = fs.getId();
        uploadfollowReq.customerId = follow_id.getId();
        doCommRequest(uploadfollowReq, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse baseResponse) {
                return baseResponse.msg;
            }

            @Override
            public void onSuccess(String s) throws Exception {
                T(s);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void doStart() {

            }
        });
    }

    private IFCustomCallRecordDao customCallRecordDao;

    @Override
    public void attach(BuyRentView view) {
        super.attach(view);
        // The DAO is built from the view's context right after attaching, so it is replaced each
        // time attach runs.
        customCallRecordDao = new FCustomCallRecordDaoImpl(view().getMContext());
    }

    /**
     * 插入客源拨打电话记录
     */
    public boolean insertCustomCallRecord(FCustomCallRecordBean bean) {
        return customCallRecordDao.insert(bean);
    }
}
