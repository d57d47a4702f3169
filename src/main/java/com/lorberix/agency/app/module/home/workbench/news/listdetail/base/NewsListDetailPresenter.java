/*
 * Fetches the news categories with a request that takes no parameters, maps the response to
 * Article2Bean objects and passes them to the view's setNewsTypeData.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.base;

import com.lorberix.agency.app.module.home.workbench.bean.Article2Bean;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class NewsListDetailPresenter extends BasePresent<INewsListDetailView, INewsListDetailModel> {

    public void getNewsTypeList() {
        doCommRequest(new REQ_Factory.GET_ARTICLE_LIST_TYPE_REQ(), false, false, new DoCommRequestInterface<BaseResponse, List<Article2Bean>>() {
            @Override
            public List<Article2Bean> doMap(BaseResponse baseResponse) {
                // Unlike the poster list, the whole datas string is parsed as the list, with no
                // "list" key to unwrap first.
                return Article2Bean.fromJSONListAuto(
                        baseResponse.datas, Article2Bean.class);
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<Article2Bean> api_res_2_agency_articleListType) throws Exception {
                view().setNewsTypeData(api_res_2_agency_articleListType);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
