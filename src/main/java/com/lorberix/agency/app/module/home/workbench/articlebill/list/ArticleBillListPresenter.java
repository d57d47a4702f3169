/*
 * Loads the posters for one article. getIntent keeps the id from the launching intent in houseid.
 * getHouseBillList sends that id as article_id, maps the response to HouseBillBean objects and
 * hands them to the view's setArticle. getIntent must be called first, or the request goes out
 * without an id.
 */
package com.lorberix.agency.app.module.home.workbench.articlebill.list;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.bill.bean.HouseBillBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class ArticleBillListPresenter extends BasePresent<ArticleBillListView, ArticleBillListModel> {

    /**
     * Public because the activity reads it again when a poster is tapped, to open the detail
     * screen.
     */
    public String houseid;

    public void getIntent(Intent intent) {
        houseid = intent.getStringExtra("articleid");
    }

    public void getHouseBillList() {
        REQ_Factory.GET_HOUSEBILL_LIST_REQ req = new REQ_Factory.GET_HOUSEBILL_LIST_REQ();
        req.article_id = houseid;
        doCommRequest(req, false, true, new DoCommRequestInterface<BaseResponse, List<HouseBillBean>>() {
            @Override
            public List<HouseBillBean> doMap(BaseResponse baseResponse) {
                // The poster array sits under the "list" key of the datas object, so it is pulled
                // out as a string and then parsed into beans.
                JSONObject jsonObject = JSONObject.parseObject(baseResponse.datas);
                String list = jsonObject.getString("list");
                return HouseBillBean.fromJSONListAuto(
                        list, HouseBillBean.class);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<HouseBillBean> houseBillBeans) throws Exception {
                view().setArticle(houseBillBeans);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
