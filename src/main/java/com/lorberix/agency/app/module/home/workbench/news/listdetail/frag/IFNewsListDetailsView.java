/*
 * Contract the presenter uses to hand the fragment a page of articles that either replaces or
 * extends the list.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.frag;

import com.lorberix.agency.app.module.home.workbench.bean.Article2Bean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface IFNewsListDetailsView extends BaseView{
    void setNewsList(boolean resh, List<Article2Bean.ArticlesBean> beans);
}
