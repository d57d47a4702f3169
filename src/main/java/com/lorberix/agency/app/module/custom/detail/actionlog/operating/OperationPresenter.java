/*
 * Fetches a customer's operation log one page at a time and hands each page to the view. A single
 * request object is kept between calls and holds the page number. A reset call replaces it, while
 * a load-more call increments its page. A failed load-more steps the page back, so the counter
 * tracks only pages that loaded.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.operating;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class OperationPresenter extends BasePresent<OperationView, OperationModel> {

    /**
     * Shared paging state for the fragment's calls. Its page number lives as a String.
     */
    private REQ_Factory.GET_OPERATION_LIST_REQ req;

    public void getOperationList(String cuid, boolean isRset) {
        // A null request on a first load-more also starts a fresh request instead of incrementing.
        if (isRset || req == null) {
            req = new REQ_Factory.GET_OPERATION_LIST_REQ();
        } else {
            // The page text is parsed, incremented and turned back into text, for example "3"
            // becomes "4".
            req.pageNo = (ToolUtils.String2Int(req.pageNo) + 1) + "";
        }


        // Set on every call, because a reset builds a request whose filter lacks the customer id.
        req.filter.customer_id = cuid;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, List<OperationBean>>() {
            @Override
            public List<OperationBean> doMap(BaseResponse baseResponse) {
                // The response's datas text is parsed as a JSON array, each element becoming one
                // OperationBean.
                List<OperationBean> data = JSONObject.parseArray(baseResponse.datas, OperationBean.class);
                return data;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<OperationBean> rep_bean) throws Exception {
                view().setOperation(rep_bean,isRset);
            }

            @Override
            public void onError(Throwable e) {
                // Step the page back so the next load-more asks for the failed page again.
                if (!isRset) {
                    req.pageNo = (ToolUtils.String2Int(req.pageNo) - 1) + "";
                }
                // The empty list is always sent with false, so even a failed reset appends nothing
                // and keeps the old rows while the indicators stop.
                view().setOperation(new ArrayList<OperationBean>(), false);
            }
        });
    }
}
