/*
 * Presenter that sends two home-page requests through the base class's doCommRequest: one for the
 * page data and one for the banner list. Each request carries a callback. Its doMap turns the
 * response datas into beans, and the value doMap returns becomes the argument of onSuccess.
 * onSuccess then calls the attached view obtained from view().
 */
package com.lorberix.agency.app.module.homepage.base.presenter;

import com.lorberix.agency.app.module.homepage.base.bean.HpBean;
import com.lorberix.agency.app.module.homepage.base.bean.HpIndexBean;
import com.lorberix.agency.app.module.homepage.base.model.IHomePageModel;
import com.lorberix.agency.app.module.homepage.base.view.IHomePageView;
import com.lorberix.agency.app.net.req.REQ_Factory;

import framework.mvp1.base.bean.BaseBean;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;

import java.util.List;

public class HomePagePresenter extends BasePresent<IHomePageView, IHomePageModel> {
    /**
     * 获取 首页数据
     */
    public void getHomePageData() {
        // The mapped HpBean is handed to onSuccess, but showHomePageData takes no arguments.
        doCommRequest(new REQ_Factory.GET_HOMEPAGE_DATA_REQ(), false, false, new DoCommRequestInterface<BaseResponse, HpBean>() {
            @Override
            public HpBean doMap(BaseResponse response) {
                // fromJSONAuto is the static helper inherited from BaseBean, called through HpBean
                // with the target class.
                HpBean hpBean = HpBean.fromJSONAuto(response.datas, HpBean.class);
                return hpBean;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(HpBean hpBean) throws Exception {
                view().showHomePageData();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 获取 首页banner数据
     */
    public void getHomePageBanner() {
        doCommRequest(new REQ_Factory.GET_HOMEPAGE_BANNER_REQ(), false, false, new DoCommRequestInterface<BaseResponse, List<HpIndexBean.BannerBean>>() {
            @Override
            public List<HpIndexBean.BannerBean> doMap(BaseResponse response) {
                // Parses datas as a JSON array, giving one BannerBean per element.
                List<HpIndexBean.BannerBean> bannerBeanList = BaseBean.fromJSONListAuto(response.datas, HpIndexBean.BannerBean.class);
                return bannerBeanList;
            }

            @Override
            public void doStart() {

            }

            @Override
            public void onSuccess(List<HpIndexBean.BannerBean> bannerBeanList) throws Exception {
                // Passes the parsed list unchanged to the view.
                view().showBannerData(bannerBeanList);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
