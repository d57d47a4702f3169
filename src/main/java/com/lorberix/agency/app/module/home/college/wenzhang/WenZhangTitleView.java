/*
 * Callback through which the category presenter delivers parsed categories to the screen.
 */
package com.lorberix.agency.app.module.home.college.wenzhang;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface WenZhangTitleView extends BaseView {
    void setClassityList(List<ClassityBean> list);
}
