/*
 * Screen contract for one clew's detail: the presenter calls the setter that matches the clew
 * type.
 */
package com.lorberix.agency.app.module.clew.detail.info.view;

import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;

import framework.mvp1.base.f.BaseView;

public interface IClewInfoView extends BaseView {

    void setClewHouseInfo(FClewHouseInfo data);

    void setClewCustomInfo(FClewCustomInfo data);

}
