/*
 * Callback the presenter uses to hand back the communities matched by name.
 */
package com.lorberix.agency.app.module.house.base.gatherhouse;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface GatherHouseView extends BaseView {


    void setXiaoQuList(List<FangYuanEntity.CommunityInformationBean> datas);
}
