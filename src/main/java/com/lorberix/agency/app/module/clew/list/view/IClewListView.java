/*
 * Receives a list of FClewListBean items for display, with a flag telling whether they come from a
 * refresh.
 */
package com.lorberix.agency.app.module.clew.list.view;

import com.lorberix.agency.common.bean.FClewListBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface IClewListView extends BaseView {

    void setClewListData(boolean isRefresh , List<FClewListBean> resdatas) ;
}
