/*
 * Callback through which the article presenter delivers a page. The flag is true after a reset to
 * page one and false after a load-more.
 */
package com.lorberix.agency.app.module.home.college.wenzhang.frag;

import com.lorberix.agency.app.module.home.workbench.bean.ArticleBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface WenZhangView extends BaseView {
    void setNewsList(boolean isRset, List<ArticleBean> list);
}
