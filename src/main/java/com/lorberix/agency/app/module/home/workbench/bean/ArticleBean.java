package com.lorberix.agency.app.module.home.workbench.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * One business-school article in a category list: id, title, cover image URL (image_text) and
 * creation time as the server formats it.
 */
public class ArticleBean extends BaseBean {

    private String id;
    private String title;
    private String image_text;
    private String create_time;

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

    public String getImage_text() {
        return image_text;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
