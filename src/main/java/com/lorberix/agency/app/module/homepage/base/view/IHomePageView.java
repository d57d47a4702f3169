/*
 * Callbacks the presenter uses to hand home-page results to the screen: a banner list and a signal
 * for page data.
 */
package com.lorberix.agency.app.module.homepage.base.view;

import com.lorberix.agency.app.module.homepage.base.bean.HpIndexBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface IHomePageView extends BaseView {

    void showBannerData(List<HpIndexBean.BannerBean> bannerList);

    void showHomePageData();

}
