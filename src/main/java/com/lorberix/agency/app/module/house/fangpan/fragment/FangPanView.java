package com.lorberix.agency.app.module.house.fangpan.fragment;

import framework.mvp1.base.f.BaseView;

import java.util.List;

/**
 * A screen that lists collected listings.
 */
public interface FangPanView extends BaseView {

    /**
     * isRefresh true replaces the list, false appends the next page. The list is empty when the
     * request failed.
     */
    void setFnagPanList(List<FangPanBean> fangPanBeans, boolean isRefresh);
}
