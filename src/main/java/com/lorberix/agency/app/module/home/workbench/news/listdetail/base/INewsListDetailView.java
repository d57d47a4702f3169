/*
 * Callback the news presenter uses to give the activity the list of news categories.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.base;

import com.lorberix.agency.app.module.home.workbench.bean.Article2Bean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface INewsListDetailView extends BaseView {

    void setNewsTypeData(List<Article2Bean> list);
}
