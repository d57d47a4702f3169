/*
 * Sends the customer list request page by page, posts follow-ups, and stores call records through
 * a local DAO. houseListReq is one mutable object shared with the activity: the activity writes
 * the search text into it, and getCustomList sets the page and type before each send. The DAO is
 * created in attach, so insertCustomCallRecord relies on attach having run first.
 */
package com.lorberix.agency.app.module.custom.search;

import com.lorberix.agency.app.module.custom.buy_rent.CustomListBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.db.dao.IFCustomCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FCustomCallRecordDaoImpl;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

public class CustomSearchPresenter extends BasePresent<CustomSearchView, CustomSearchModel> {

    private IFCustomCallRecordDao customCallRecordDao;
    /**
     * This field is public because the activity writes the search text straight into it.
     */
    public REQ_Factory.GET_CUSTOM_LIST_REQ houseListReq = new REQ_Factory.GET_CUSTOM_LIST_REQ();

    public void postUploadFollow(final CustomListBean customBean, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem followUpType, String desc) {
        REQ_Factory.POST_CUSTOM_UPLOADFOLLOW_REQ REQ = new REQ_Factory.POST_CUSTOM_UPLOADFOLLOW_REQ();
        REQ.desc = desc;
        REQ.followUpType = followUpType.getId();
        REQ.customerId = customBean.getId();
        // The follow-up result is only the server message, which onSuccess shows as a toast.
        doCommRequest(REQ, true, false, new DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public String doMap(BaseResponse getCustomPhoneListResp) {
                return getCustomPhoneListResp.msg;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(String msg) throws Exception {
                T(msg);
            }
        });
    }

    @Override
    public void attach(CustomSearchView view) {
        super.attach(view);
        // The DAO is built from the attached view's context, once per attach.
        customCallRecordDao = new FCustomCallRecordDaoImpl(view().getMContext());
    }


    public boolean insertCustomCallRecord(FCustomCallRecordBean callRecord) {
        return customCallRecordDao.insert(callRecord);
    }

    public void getCustomList(String type, boolean isRset) {
        // The current page is saved so that a failed load-more can roll back. Example: pageNo "2"
        // becomes "3", and if the request fails it returns to "2", so the next load-more asks for
        // page 3 again. A failed refresh stays at "1".
        final String prevPageNo = houseListReq.pageNo;
        if (isRset) {
            houseListReq.pageNo = "1";
        } else {
            // The page is kept as a string, so it is parsed, incremented, and turned back into
            // text.
            int pageno = ToolUtils.String2Int(houseListReq.pageNo);
            houseListReq.pageNo = pageno + 1 + "";
        }
        houseListReq.type = type;
        doCommRequest(houseListReq, false, true, new DoCommRequestInterface<BaseResponse, List<CustomListBean>>() {
            @Override
            public List<CustomListBean> doMap(BaseResponse response) {
                return (List<CustomListBean>) CustomListBean.fromJSONListAuto(response.datas, CustomListBean.class);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isRset) {
                    houseListReq.pageNo = prevPageNo;
                }
            }

            @Override
            public void onSuccess(List<CustomListBean> beans) throws Exception {
                // The reset flag is handed back so the view knows whether to replace or append.
                view().setCustomList(isRset, beans);
            }
        });
    }


}
