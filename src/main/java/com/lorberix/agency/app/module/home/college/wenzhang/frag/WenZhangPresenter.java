/*
 * Loads pages of articles for one category. The page number lives in a single request object that
 * is reused on every call, so paging state persists for the life of this presenter. A reset sets
 * the page to 1; otherwise it advances by one. Results go to the view with the reset flag, and
 * failures report an empty list.
 */
package com.lorberix.agency.app.module.home.college.wenzhang.frag;

import com.lorberix.agency.app.module.home.workbench.bean.ArticleBean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class WenZhangPresenter extends BasePresent<WenZhangView,WenZhangModel> {
    /**
     * One request per presenter. pageNo and filter.classify_id are overwritten before each send.
     */
    public REQ_Factory.GET_NEWS_COMMERCE_REQ news_commerce_req = new REQ_Factory.GET_NEWS_COMMERCE_REQ();
    public void getCommerceNewsList(String classify_id,boolean isRset){
        // The previous page is kept so a failed load-more can fall back to it.
        String lastPageNo = news_commerce_req.pageNo;
        if (isRset){
            news_commerce_req.pageNo="1";
        }else {
            // pageNo is a string, so it is parsed, incremented and turned back into text. For
            // example, "2" becomes "3".
            news_commerce_req.pageNo=""+(ToolUtils.String2Int(news_commerce_req.pageNo)+1);
        }
        // onError compares this value with the current pageNo. It restores only when no later call
        // has moved the page since this request was sent.
        String thisPageNo = news_commerce_req.pageNo;
        news_commerce_req.filter.classify_id=classify_id;
        doCommRequest(news_commerce_req, false, true, new DoCommRequestInterface<BaseResponse, List<ArticleBean>>() {
            @Override
            public List<ArticleBean> doMap(BaseResponse baseResponse) {
                // The datas field is parsed as a list of ArticleBean.
                return ArticleBean.fromJSONListAuto(baseResponse.datas,ArticleBean.class);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<ArticleBean> list) throws Exception {
                // The reset flag is passed on so the view replaces its data after a refresh and
                // appends after a load-more.
                view().setNewsList(isRset,list);
            }

            @Override
            public void onError(Throwable e) {
                // An error reports an empty list, so the view still stops its refresh or load-more
                // indicator. A failed load-more restores the previous page number.
                if (!isRset && thisPageNo.equals(news_commerce_req.pageNo)) {
                    news_commerce_req.pageNo = lastPageNo;
                }
                view().setNewsList(isRset,new ArrayList<>());
            }
        });
    }
}
