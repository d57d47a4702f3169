/*
 * Callbacks the clew detail presenter drives: it calls finishAct when no clew id arrives and hands
 * fetched house or custom info to the two setters.
 */
package com.lorberix.agency.app.module.clew.detail.base.view;

import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;

import framework.mvp1.base.bean.BaseBean;
import framework.mvp1.base.f.BaseView;

public interface IClewDetailView extends BaseView {
    void initFragment();

    void initFragment(BaseBean baseBean);

    void finishAct();

    void setClewHouseInfo(FClewHouseInfo fClewHouseInfo);

    void setClewCustomInfo(FClewCustomInfo fClewCustomInfo);
}
