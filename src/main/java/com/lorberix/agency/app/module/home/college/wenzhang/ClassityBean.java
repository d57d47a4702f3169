package com.lorberix.agency.app.module.home.college.wenzhang;

import framework.mvp1.base.bean.BaseBean;

/**
 * One business school category (of articles or of videos): its id and title.
 */
public class ClassityBean extends BaseBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
