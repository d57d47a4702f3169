/*
 * Loads paged article lists for one category and passes each page to the view. One request object
 * is reused across calls, and its pageNo string is the only record of which page was last
 * requested.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.frag;

import android.os.Bundle;

import com.lorberix.agency.app.module.home.workbench.bean.Article2Bean;
import com.lorberix.agency.app.module.home.workbench.bean.ArticleBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class FNewsListDetailsPresenter extends BasePresent<IFNewsListDetailsView, IFNewsListDetailsModel> {
    public REQ_Factory.GET_ARTICLE_LIST_ALL_REQ news_commerce_req = new REQ_Factory.GET_ARTICLE_LIST_ALL_REQ();

    public String classify_id = "";

    // 通过bundle对象获取classify_id参数
    public void getIntent(Bundle bundle) {
        // The bundle must not be null; a bundle without the key sets classify_id to null instead
        // of keeping the empty default.
        classify_id = bundle.getString("classify_id");
    }

    /**
     * isRset true restarts at page "1"; false parses pageNo and adds one, so after pages 1 to 3 a
     * load-more asks for "4".
     */
    public void getArticleNewsList(final boolean isRset) {
        if (isRset) {
            news_commerce_req.pageNo = "1";
        } else {
            news_commerce_req.pageNo = "" + (ToolUtils.String2Int(news_commerce_req.pageNo) + 1);
        }

        // 通过指定参数获取文章列表
        news_commerce_req.filter.classify_id = classify_id;

        doCommRequest(news_commerce_req, false, true, new DoCommRequestInterface<BaseResponse, List<Article2Bean.ArticlesBean>>() {
            @Override
            public void doStart() {

            }

            @Override
            public List<Article2Bean.ArticlesBean> doMap(BaseResponse response) {
                return (List<Article2Bean.ArticlesBean>) ArticleBean.fromJSONListAuto(response.datas, Article2Bean.ArticlesBean.class);
            }

            @Override
            public void onSuccess(List<Article2Bean.ArticlesBean> list) throws Exception {
                view().setNewsList(isRset, list);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load-more steps pageNo back, for example from "4" to "3", so the next
                // load-more retries the same page; a failed refresh leaves it at "1".
                if (!isRset) {
                    news_commerce_req.pageNo = "" + (ToolUtils.String2Int(news_commerce_req.pageNo) - 1);
                }
                view().setNewsList(isRset, new ArrayList<Article2Bean.ArticlesBean>());
            }
        });
    }
}
