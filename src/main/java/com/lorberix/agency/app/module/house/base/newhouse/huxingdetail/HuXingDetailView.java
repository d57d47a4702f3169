/*
 * Receives the parsed layout detail from HuXingDetailPresenter once its request succeeds.
 */
package com.lorberix.agency.app.module.house.base.newhouse.huxingdetail;

import framework.mvp1.base.f.BaseView;

/**
 * The layout detail screen.
 */
public interface HuXingDetailView extends BaseView {

    void setHuXingDetail(HuxinfDetailBean bean);
}
