/*
 * Callback through which the presenter hands the parsed community list to the screen for display.
 */
package com.lorberix.agency.app.module.house.base.searchxq;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface SearchXqView extends BaseView {
    public abstract void setData(List<FangYuanEntity.CommunityInformationBean> communityInformationBean);
}
