/*
 * Callback the presenter uses to hand a finished community list to the search screen.
 */
package com.lorberix.agency.app.module.house.selectxq;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface SelectXqView extends BaseView {

    void setData(List<FangYuanEntity.CommunityInformationBean> datas);
}
