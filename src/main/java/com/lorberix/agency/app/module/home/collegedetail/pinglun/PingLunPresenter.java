/*
 * Loads comment pages and posts comments for PingLunFrag. A single request object lives as long as
 * the presenter, so its pageNo remembers the last page requested between calls. Each load filters
 * for comments of type "video" on the given id. postPinglun sends the text with the same type and
 * id. On success it reloads page 1, tells the view to clear its input and posts a
 * RefreshPinglunEvent.
 */
package com.lorberix.agency.app.module.home.collegedetail.pinglun;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.home.college.shipin.frag.VideoBean;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.eventbus.RefreshPinglunEvent;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PingLunPresenter extends BasePresent<PingLunView, PingLunModel> {
    /**
     * Shared by every getPinglunList call: pageNo acts as the paging cursor and is reset to "1" by
     * a reset load.
     */
    public REQ_Factory.GET_PINGLUN_LIST_REQ req = new REQ_Factory.GET_PINGLUN_LIST_REQ();


    public void getPinglunList(String id, boolean isRset) {

        // a reset starts again at page 1, otherwise the next page is requested
        if (isRset) {
            req.pageNo = 1 + "";
        } else {
            // Load-more advances the stored page, for example from "3" to "4".
            req.pageNo = (ToolUtils.String2Int(req.pageNo) + 1) + "";

        }
        req.filter.type = "video";
        req.filter.type_id = id;
        // Records which page this request asked for, so the error handler can tell whether pageNo
        // has changed since.
        final String requestedPage = req.pageNo;

        doCommRequest(req, false, true, new BasePresent.DoCommRequestInterface<BaseResponse, List<VideoBean.CommentBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<VideoBean.CommentBean> doMap(BaseResponse response) {

                List<VideoBean.CommentBean> list = JSONObject.parseArray(response.datas, VideoBean.CommentBean.class);
                return list;
            }

            @Override
            public void onSuccess(List<VideoBean.CommentBean> list) throws Exception {

                view().setPinglunList(isRset, list);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps pageNo back by one, so the next load-more retries the
                // same page: asking for "4" and failing sets it back to "3". The rollback is
                // skipped if another call changed pageNo in the meantime, and a failed reset keeps
                // "1". The view then gets an empty list, which clears the rows on a reset and
                // appends nothing on a load-more.
                if (!isRset && requestedPage.equals(req.pageNo)) {
                    req.pageNo = (ToolUtils.String2Int(requestedPage) - 1) + "";
                }
                view().setPinglunList(isRset, new ArrayList<>());

            }
        });


    }

    public void postPinglun(String id, String pinglun) {
        REQ_Factory.GET_FABU_PINGLUN_REQ get_fabu_pinglun_req = new REQ_Factory.GET_FABU_PINGLUN_REQ();
        get_fabu_pinglun_req.type_id=id;
        get_fabu_pinglun_req.type="video";
        get_fabu_pinglun_req.content=pinglun;
        doCommRequest(get_fabu_pinglun_req, false, true, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
            @Override
            public void doStart() {

            }

            @Override
            public String doMap(BaseResponse response) {


                // Only the response's msg is mapped, and onSuccess does not read it.
                return response.msg;
            }

            @Override
            public void onSuccess(String string) throws Exception {
                // Reloads page 1 for the posted id. The RefreshPinglunEvent posted below also
                // reaches PingLunFrag.refreshPinglun, which loads page 1 again with the fragment's
                // current id.
                getPinglunList(id, true);
                view().succese();
                EventBus.getDefault().post(new RefreshPinglunEvent());
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
}
