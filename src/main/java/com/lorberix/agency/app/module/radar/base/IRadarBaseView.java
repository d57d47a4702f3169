/*
 * View contract for radar screens: takes a list of RadarShareBean items with a load-more flag, and
 * the RadarTopBean header data.
 */
package com.lorberix.agency.app.module.radar.base;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface IRadarBaseView extends BaseView{

    void setList(boolean isLoadMore, List<RadarShareBean> list);


    void setTopData(RadarTopBean top);
}
