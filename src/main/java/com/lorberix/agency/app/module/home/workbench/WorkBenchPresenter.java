/*
 * Each public method sends one request through BasePresent.doCommRequest, turns the response's
 * datas into beans in doMap, and passes the result to the matching WorkBenchView method in
 * onSuccess. Only the house list keeps state between calls: one reused request object whose pageNo
 * holds the last page asked for. Paging with false counts on from whatever pageNo holds, so a call
 * with true should come first.
 */
package com.lorberix.agency.app.module.home.workbench;

import com.lorberix.agency.app.module.home.workbench.bean.Article2Bean;
import com.lorberix.agency.app.module.home.workbench.bean.WorkBenchBean;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the workbench data for WorkBenchView: the progress items, the collected house list and the
 * news channels. A failed house page reaches the view as an empty further page and is asked for
 * again on the next load; other errors are ignored.
 */
public class WorkBenchPresenter extends BasePresent<WorkBenchView, WorkBenchModel> {

    /**
     * Reused for every house page so that pageNo survives between calls.
     */
    REQ_Factory.GET_HOUSE_LIST_REQ houseListReq = new REQ_Factory.GET_HOUSE_LIST_REQ();

    public void getWorkBench() {
        doCommRequest(new REQ_Factory.GET_HOMEPAGE_WEEKBENCH_REQ(), false, true, new DoCommRequestInterface<BaseResponse, List<WorkBenchBean>>() {

            @Override
            public List<WorkBenchBean> doMap(BaseResponse baseResponse) {
                List<WorkBenchBean> bean = (List<WorkBenchBean>) WorkBenchBean.fromJSONListAuto(baseResponse.datas, WorkBenchBean.class);
                return bean;
            }

            @Override
            public void onSuccess(List<WorkBenchBean> o) throws Exception {
                view().showListData(o);
            }

            @Override
            public void doStart() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    public void getHouseList(boolean isRset)
    {
        // true restarts at page 1; false asks for the next page, so "3" becomes "4".
        if (isRset)
        {
            houseListReq.pageNo = "1";
        }
        else
            houseListReq.pageNo = "" + (ToolUtils.String2Int(houseListReq.pageNo) + 1);

        // These filter values are written again on every call, so each page is requested with the
        // same transactionType and collection filter.
        houseListReq.transactionType = "0";
        houseListReq.filter.housingCollection__is_collection = "1";

        doCommRequest(houseListReq, false, true, new DoCommRequestInterface<BaseResponse, List<FangYuanEntity>>() {

            @Override
            public List<FangYuanEntity> doMap(BaseResponse baseResponse) {

                return (List<FangYuanEntity>) FangYuanEntity.fromJSONListAuto(baseResponse.datas, FangYuanEntity.class);
            }

            @Override
            public void onSuccess(List<FangYuanEntity> o) throws Exception {
                view().setFangyuanList(isRset, o);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a paging call rolls back: a failed page "4" returns pageNo to "3", so the
                // next paging call asks for "4" again. A failed reset keeps "1".
                if (!isRset)
                    houseListReq.pageNo = "" + (ToolUtils.String2Int(houseListReq.pageNo) - 1);
                // false makes the view treat the empty list as an appended page, even when the
                // failed call was a reset.
                view().setFangyuanList(false, new ArrayList<FangYuanEntity>());
            }
        });
    }

   public void getNewsList(){
       // A new request on each call asks for the first page with a page size of four.
       REQ_Factory.GET_ARTICLE_LIST_REQ req = new REQ_Factory.GET_ARTICLE_LIST_REQ();
       req.pageNo = "1";
       req.pageSize = "4";
        doCommRequest(req, false, false,new BasePresent.DoCommRequestInterface<BaseResponse, List<Article2Bean>>() {
            @Override
            public List<Article2Bean> doMap(BaseResponse baseResponse) {
               List<Article2Bean> data = (List<Article2Bean>) Article2Bean.fromJSONListAuto(baseResponse.datas, Article2Bean.class);
                // keep at most five articles per channel
                for (Article2Bean bean : data) {
                    if (bean.getArticles().size() > 5) {
                        // subList is a view backed by the original list, so the first five items
                        // are copied into a new ArrayList and the longer list is no longer
                        // referenced.
                        List list = bean.getArticles().subList(0, 5);
                        List list1 =  new ArrayList<>();
                        list1.addAll(list);
                       bean.setArticles(list1);
                    }

                }
                return data;
            }

            @Override
            public void onSuccess(List<Article2Bean> o) throws Exception {
                view().setNewsData(o);
            }

            @Override
            public void doStart() {
            }
            @Override
            public void onError(Throwable e) {
            }
        });

    }
}
