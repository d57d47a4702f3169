package com.lorberix.agency.app.module.home.workbench.zhuanzai;

import framework.mvp1.base.bean.BaseBean;

/**
 * An article picked up from a pasted link, to be reposted: cover image (logo, a URL or an uploaded
 * path), title, source and HTML content. It travels to CreateZhuanZaiAct as the "createbean" extra.
 */
public class ZhuanZaiBean extends BaseBean {

    private String logo;
    private String title;
    private String source;
    private String content;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
