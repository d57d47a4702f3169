/*
 * Loads pages of clew rows for ClewListFrag and hands each page to IClewListView.setClewListData.
 * getClewDataControl picks one of seven loaders from customTag and nowType. Tag "3" reads call
 * records from the local database, and tags "0" to "2" send one of six server list requests, three
 * for each type. Each server loader keeps its own request object, and its pageNo is the paging
 * state: a reset replaces the object, a next-page call increments pageNo, and a failed next page
 * rolls it back. Local paging instead tracks an offset of rows already read.
 */
package com.lorberix.agency.app.module.clew.list.presenter;

import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.list.model.IClewListModel;
import com.lorberix.agency.app.module.clew.list.view.IClewListView;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.bean.FClewListBean;
import com.lorberix.agency.common.db.dao.impl.FClewCallRecordDaoImpl;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class ClewListPresenter extends BasePresent<IClewListView, IClewListModel> {

    /**
     * One request object per type and tab, each carrying its own pageNo, so paging in one list
     * does not move another list's page.
     */
    private REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ customFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ();
    private REQ_Factory.GET_CLEW_CUSTOM_LIST_OPENSEA_REQ customOpenSeaReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_OPENSEA_REQ();
    private REQ_Factory.GET_CLEW_CUSTOM_LIST_FEWUNFOLLOW_REQ customFewUnFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_FEWUNFOLLOW_REQ();
    private REQ_Factory.GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ houseFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ();
    private REQ_Factory.GET_CLEW_HOUSE_LIST_OPENSEA_REQ houseOpenSeaReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_OPENSEA_REQ();
    private REQ_Factory.GET_CLEW_HOUSE_LIST_FEWUNFOLLOW_REQ houseFewUnFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_FEWUNFOLLOW_REQ();

    /**
     * Set by ClewListFrag. It is ignored when customTag is "3".
     */
    public ClewBasePresenter.CLEWTYPE nowType = ClewBasePresenter.CLEWTYPE.CUSTOM;
    /**
     * A tag other than "0" to "3" makes getClewDataControl load nothing and never call the view
     * back.
     */
    public String customTag;

    /**
     * customTag selects the tab: "0" my follow-ups, "1" open sea, "2" little or no follow-up, "3"
     * the call records kept on this device (no request). isRset true restarts paging, and false
     * fetches the next page.
     */
    public void getClewDataControl(boolean isRset){
        // This check comes before the type switch, so call records load the same way for custom
        // and house types.
        if ("3".equals(customTag)) { //通话记录
            getCustomData(isRset);
            return;
        }
        switch (nowType){
            case CUSTOM:
                if("0".equals(customTag)){ //我的跟进
                    getCustomClewFolloupData(isRset);
                }else if("1".equals(customTag)){ //公海
                    getCustomClewOpenSeaData(isRset);
                }else if("2".equals(customTag)){ //少跟进、未跟进
                    getCustomClewFewUnFollowData(isRset);
                }
                break;
            case HOUSE:
                if("0".equals(customTag)){ //我的跟进
                    getHouseClewFolloupData(isRset);
                }else if("1".equals(customTag)){ //公海
                    getHouseClewOpenSeaData(isRset);
                }else if("2".equals(customTag)){ //少跟进、未跟进
                    getHouseClewFewUnFollowData(isRset);
                }
                break;
        }

    }

    /**
     * Count of local call records already shown. It is reset on refresh and advanced by the rows
     * actually returned: after two full pages it is 20, and a third page of 4 rows makes it 24.
     */
    private long callRecordOffset;

    /**
     * The agent's local call records, 10 at a time, as rows: the lead's id, the name called, the
     * entrust type and the call time.
     */
    public void getCustomData(boolean isRfresh){
        if (isRfresh) {
            callRecordOffset = 0;
        }
        List<FClewListBean> rows = new ArrayList<>();
        // A new DAO is built on each call from the view's context and given the current offset and
        // a page size of 10. The read runs on the calling thread, with no network request.
        for (FClewCallRecordBean record : new FClewCallRecordDaoImpl(view().getMContext()).getFewClewCallRecordDatasByOL(callRecordOffset, 10)) {
            FClewListBean row = new FClewListBean();
            // Records are mapped onto FClewListBean fields so the same item layout and tap handler
            // serve both sources. The id set here is the one a tap opens.
            row.setId(record.getClewid());
            row.setReal_name(record.getClewCustomName());
            row.setType_text(record.getClewWTType());
            row.setChange_time(record.getCallTime());
            rows.add(row);
        }
        callRecordOffset += rows.size();
        // The view is called directly, so the fragment finishes its spinners before this method
        // returns.
        view().setClewListData(isRfresh, rows);
    }

    /**
     * Custom type, tab "0".
     */
    public void getCustomClewFolloupData(boolean isRset){
        if(isRset){
            // A fresh request starts from its default pageNo and drops any page reached before.
            customFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_MYFOLLOWUP_REQ();
        }else{
            // pageNo is a String: it is parsed, incremented and written back, so "1" becomes "2".
            customFollowReq.pageNo = ToolUtils.String2Int(customFollowReq.pageNo) +1 +"";
        }
        doCommRequest(customFollowReq, false, true, new DoCommRequestInterface<BaseResponse, List<FClewListBean>>() {
            @Override
            public List<FClewListBean> doMap(BaseResponse baseResponse) {
                // datas is parsed as a JSON list of FClewListBean.
                return (List<FClewListBean>) FClewListBean.fromJSONListAuto(baseResponse.datas, FClewListBean.class);
            }

            @Override
            public void onSuccess(List<FClewListBean> data) throws Exception {
                // The outer isRset decides whether the page replaces the rows or is appended to
                // them.
                view().setClewListData(isRset, data);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a next-page call is rolled back ("2" returns to "1"), so the next pull-up
                // asks for the same page again. A reset keeps the fresh request.
                if(!isRset){
                    customFollowReq.pageNo = ToolUtils.String2Int(customFollowReq.pageNo) -1 +"";
                }
                // false routes this to addData rather than setData, so rows already shown are not
                // replaced by the empty list, and the fragment still finishes both spinners.
                view().setClewListData(false, new ArrayList<>());
            }
        });
    }


    /**
     * Custom type, tab "1". Same paging and rollback steps as getCustomClewFolloupData, on
     * customOpenSeaReq.
     */
    public void getCustomClewOpenSeaData(boolean isRset){
        if(isRset){
            customOpenSeaReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_OPENSEA_REQ();
        }else{
            customOpenSeaReq.pageNo = ToolUtils.String2Int(customOpenSeaReq.pageNo) +1 +"";
        }
        doCommRequest(customOpenSeaReq,false,true, new DoCommRequestInterface<BaseResponse, List<FClewListBean>>() {
            @Override
            public List<FClewListBean> doMap(BaseResponse baseResponse) {
                return (List<FClewListBean>) FClewListBean.fromJSONListAuto(baseResponse.datas, FClewListBean.class);
            }

            @Override
            public void onSuccess(List<FClewListBean> data) throws Exception {
                view().setClewListData(isRset, data);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {
                // The rollback undoes the increment made above, so pageNo again names the last
                // page that loaded.
                if(!isRset){
                    customOpenSeaReq.pageNo = ToolUtils.String2Int(customOpenSeaReq.pageNo) -1 +"";
                }
                view().setClewListData(false, new ArrayList<>());
            }
        });

    }

    /**
     * Custom type, tab "2". Same steps, on customFewUnFollowReq.
     */
    public void getCustomClewFewUnFollowData(boolean isRset){
        if(isRset){
            customFewUnFollowReq = new REQ_Factory.GET_CLEW_CUSTOM_LIST_FEWUNFOLLOW_REQ();
        }else{
            customFewUnFollowReq.pageNo = ToolUtils.String2Int(customFewUnFollowReq.pageNo) +1 +"";
        }
        doCommRequest(customFewUnFollowReq,false,true, new DoCommRequestInterface<BaseResponse, List<FClewListBean>>() {
            @Override
            public List<FClewListBean> doMap(BaseResponse baseResponse) {
                return (List<FClewListBean>) FClewListBean.fromJSONListAuto(baseResponse.datas, FClewListBean.class);
            }

            @Override
            public void onSuccess(List<FClewListBean> data) throws Exception {
                view().setClewListData(isRset, data);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {
                // Only next-page failures are undone, so a failed reset stays at the default page.
                if(!isRset){
                    customFewUnFollowReq.pageNo = ToolUtils.String2Int(customFewUnFollowReq.pageNo) -1 +"";
                }
                view().setClewListData(false, new ArrayList<>());
            }
        });

    }

    /**
     * House type, tab "0". Same steps as the custom loaders, on houseFollowReq.
     */
    public void getHouseClewFolloupData(boolean isRset){
        if(isRset){
            houseFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_MYFOLLOWUP_REQ();
        }else{
            houseFollowReq.pageNo = ToolUtils.String2Int(houseFollowReq.pageNo) +1 +"";
        }
        doCommRequest(houseFollowReq,false,true, new DoCommRequestInterface<BaseResponse, List<FClewListBean>>() {
            @Override
            public List<FClewListBean> doMap(BaseResponse baseResponse) {
                return (List<FClewListBean>) FClewListBean.fromJSONListAuto(baseResponse.datas, FClewListBean.class);
            }

            @Override
            public void onSuccess(List<FClewListBean> data) throws Exception {
                view().setClewListData(isRset, data);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {
                // The page is rolled back so the next pull-up retries it.
                if(!isRset){
                    houseFollowReq.pageNo = ToolUtils.String2Int(houseFollowReq.pageNo) -1 +"";
                }
                view().setClewListData(false, new ArrayList<>());
            }
        });

    }

    /**
     * House type, tab "1". Same steps, on houseOpenSeaReq.
     */
    public void getHouseClewOpenSeaData(boolean isRset){
        if(isRset){
            houseOpenSeaReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_OPENSEA_REQ();
        }else{
            houseOpenSeaReq.pageNo = ToolUtils.String2Int(houseOpenSeaReq.pageNo) +1 +"";
        }
        doCommRequest(houseOpenSeaReq,false,true, new DoCommRequestInterface<BaseResponse, List<FClewListBean>>() {
            @Override
            public List<FClewListBean> doMap(BaseResponse baseResponse) {
                return (List<FClewListBean>) FClewListBean.fromJSONListAuto(baseResponse.datas, FClewListBean.class);
            }

            @Override
            public void onSuccess(List<FClewListBean> data) throws Exception {
                view().setClewListData(isRset, data);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isRset){
                    houseOpenSeaReq.pageNo = ToolUtils.String2Int(houseOpenSeaReq.pageNo) -1 +"";
                }
                // An empty append ends the spinners without touching the shown rows.
                view().setClewListData(false, new ArrayList<>());
            }
        });

    }

    /**
     * House type, tab "2". Same steps, on houseFewUnFollowReq.
     */
    public void getHouseClewFewUnFollowData(boolean isRset){
        if(isRset){
            houseFewUnFollowReq = new REQ_Factory.GET_CLEW_HOUSE_LIST_FEWUNFOLLOW_REQ();
        }else{
            houseFewUnFollowReq.pageNo = ToolUtils.String2Int(houseFewUnFollowReq.pageNo) +1 +"";
        }
        doCommRequest(houseFewUnFollowReq,false,true, new DoCommRequestInterface<BaseResponse, List<FClewListBean>>() {
            @Override
            public List<FClewListBean> doMap(BaseResponse baseResponse) {
                return (List<FClewListBean>) FClewListBean.fromJSONListAuto(baseResponse.datas, FClewListBean.class);
            }

            @Override
            public void onSuccess(List<FClewListBean> data) throws Exception {
                view().setClewListData(isRset, data);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {
                // Next-page failures step pageNo back by one, for example "3" to "2".
                if(!isRset){
                    houseFewUnFollowReq.pageNo = ToolUtils.String2Int(houseFewUnFollowReq.pageNo) -1 +"";
                }
                view().setClewListData(false, new ArrayList<>());
            }
        });

    }

}
