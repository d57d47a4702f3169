/*
 * Callback the poster-list presenter uses to give the activity its loaded posters.
 */
package com.lorberix.agency.app.module.home.workbench.articlebill.list;

import com.lorberix.agency.app.module.house.bill.bean.HouseBillBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface ArticleBillListView extends BaseView {

    void setArticle(List<HouseBillBean> houseBillBeans);
}
