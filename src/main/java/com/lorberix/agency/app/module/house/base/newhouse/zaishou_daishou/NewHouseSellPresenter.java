/*
 * Fetches pages of the new-house list and sends the results to NewHouseSellView, keeping the page
 * number in one shared request object. Each call first sets pageNo, either back to "1" or one past
 * the current page. It then sends the request through doCommRequest. On success it passes the sort
 * value and then the rows. On failure it rolls back a next-page step and sends an empty list.
 */
package com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou;

import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_NEWHOUSE_LIST_RES;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;

public class NewHouseSellPresenter extends BasePresent<NewHouseSellView, NewHouseSellModel> {

    /**
     * Reused across calls, so pageNo persists; changing newStatus alone does not reset paging
     * unless isRset is true.
     */
    public REQ_Factory.GET_NEWHOUSE_LIST_REQ newHouseListReq = new REQ_Factory.GET_NEWHOUSE_LIST_REQ();

    /**
     * 获取新房列表
     *
     * @param newStatus 新房状态
     * @param isRset    是否从第一页重新加载
     */
    public void getNewHouseList(final String newStatus, final boolean isRset) {
        if (isRset) {
            newHouseListReq.pageNo = "1";
        } else {
            // The int plus 1 is computed before the "" join, so "3" becomes "4", not "31".
            newHouseListReq.pageNo = ToolUtils.String2Int(newHouseListReq.pageNo) + 1 + "";
        }
        newHouseListReq.newStatus = newStatus;
        doCommRequest(newHouseListReq, false, true, new BasePresent.DoCommRequestInterface<GET_NEWHOUSE_LIST_RES, GET_NEWHOUSE_LIST_RES>() {
            @Override
            public GET_NEWHOUSE_LIST_RES doMap(GET_NEWHOUSE_LIST_RES res) {
                return res;
            }

            @Override
            public void onSuccess(GET_NEWHOUSE_LIST_RES res) throws Exception {
                view().setSortView(res.sort);
                view().setNewHouseListData(isRset, res.rows);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment, e.g. a failed request for "4" puts pageNo back to "3", so
                // the next load retries page 4.
                if (!isRset) {
                    newHouseListReq.pageNo = ToolUtils.String2Int(newHouseListReq.pageNo) - 1 + "";
                }
                view().setNewHouseListData(isRset, new ArrayList<NewHouseBean>());
            }

            @Override
            public void doStart() {

            }
        });
    }


}
