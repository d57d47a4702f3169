/*
 * Loads a clew's follow-up records page by page and hands each page to the view. getIntent reads
 * the clew type and the matching info object from the bundle, takes its id and starts a reset
 * load. getFollowRecordData either rebuilds the shared request or advances its page number, then
 * sends it through the inherited doCommRequest. The req, nowType and clewID fields carry state
 * between calls, so a non-reset call relies on an earlier reset call having set them. A failed
 * further page has its number rolled back, so the next call asks for the same page again.
 */
package com.lorberix.agency.app.module.clew.detail.follow.presenter;

import android.os.Bundle;

import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.detail.follow.model.IClewFollowRecordModel;
import com.lorberix.agency.app.module.clew.detail.follow.view.IClewFollowRecordView;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.app.net.res.GET_CLEW_FOLLLOW_RECORD_RES;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewFollowRecordBean;
import com.lorberix.agency.common.bean.FClewHouseInfo;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;

public class ClewFollowRecordPresenter extends BasePresent<IClewFollowRecordView, IClewFollowRecordModel> {

    /**
     * Kept between calls so paging can build on the previous page number; a reset load replaces it
     * with a fresh request.
     */
    private REQ_Factory.GET_CLEW_FOLLLOW_RECORD_REQ req = new REQ_Factory.GET_CLEW_FOLLLOW_RECORD_REQ();

    /**
     * Chooses both which bundle key holds the info object and which type code the request carries.
     */
    private ClewBasePresenter.CLEWTYPE nowType;

    private String clewID;

    public void getIntent(Bundle bundle) {
        nowType = (ClewBasePresenter.CLEWTYPE) bundle.getSerializable("clewtype");

        switch (nowType) {
            case CUSTOM:
                // The info object is read under the key that matches the type, so "clewtype" and
                // "clewCustomInfo" or "clewHouseInfo" must be set together; any other type leaves
                // clewID unset.
                clewID = ((FClewCustomInfo) bundle.getSerializable("clewCustomInfo")).getId();
                break;
            case HOUSE:
                clewID = ((FClewHouseInfo) bundle.getSerializable("clewHouseInfo")).getId();
                break;
        }

        // A load starts only when a type was given and ToolUtils.isNull rejects the id, so a
        // bundle without an id shows nothing.
        if (nowType != null && !ToolUtils.isNull(clewID)) {
            getFollowRecordData(true);
        }
    }

    public void getFollowRecordData(final boolean isReset) {
        if (isReset) {
            // A new request drops the page number left by earlier paging, so a reset always starts
            // from the request's default page.
            req = new REQ_Factory.GET_CLEW_FOLLLOW_RECORD_REQ();
            req.id = clewID;
            switch (nowType) {
                case CUSTOM:
                    // Type code sent to the server: "0" for a customer clew, "1" for a house clew.
                    req.type = "0";
                    break;
                case HOUSE:
                    req.type = "1";
                    break;
            }
        } else {
            // Advances the page as text, for example pageNo "2" parses to 2, plus one gives "3".
            req.pageNo = ("" + (ToolUtils.String2Int(req.pageNo) + 1));
        }
        // Captures the request being sent, so the rollback in onError changes this request even if
        // a later reset has already replaced req.
        final REQ_Factory.GET_CLEW_FOLLLOW_RECORD_REQ sentReq = req;
        doCommRequest(req, false, true, new DoCommRequestInterface<GET_CLEW_FOLLLOW_RECORD_RES, GET_CLEW_FOLLLOW_RECORD_RES>() {
            @Override
            public void doStart() {
            }

            @Override
            public GET_CLEW_FOLLLOW_RECORD_RES doMap(GET_CLEW_FOLLLOW_RECORD_RES basebean) {
                // The response is passed through unchanged, which is why both type arguments are
                // the same response class.
                return basebean;
            }

            @Override
            public void onSuccess(GET_CLEW_FOLLLOW_RECORD_RES res) throws Exception {
                // The total arrives as a number and is turned into text before it reaches the
                // view.
                ClewFollowRecordPresenter.this.view().setTotalCount(res.total + "");
                // isReset is passed on so the view can tell a first page from a further one.
                view().setClewFollowRecordListData(isReset, res.rows);
            }

            // A failure reaches the view as an empty further page, so its indicators stop and it
            // keeps what it already shows.
            @Override
            public void onError(Throwable e) {
                if (!isReset) {
                    // Undoes the advance made before sending, for example "3" goes back to "2", so
                    // the next further load asks for page 3 again.
                    sentReq.pageNo = ("" + (ToolUtils.String2Int(sentReq.pageNo) - 1));
                }
                view().setClewFollowRecordListData(false, new ArrayList<FClewFollowRecordBean>());
            }
        });
    }
}
