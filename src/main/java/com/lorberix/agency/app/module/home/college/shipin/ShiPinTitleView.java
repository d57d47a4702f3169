package com.lorberix.agency.app.module.home.college.shipin;

import com.lorberix.agency.app.module.home.college.wenzhang.ClassityBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface ShiPinTitleView extends BaseView {
    /**
     * Receives the parsed video category list, which may be null or empty.
     */
    void setClassityList(List<ClassityBean> list);
}
