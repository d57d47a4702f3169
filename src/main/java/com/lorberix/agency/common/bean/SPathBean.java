package com.lorberix.agency.common.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * One uploaded file as the upload answers it: path, the stored path sent back in later requests,
 * and url, the address to show it from.
 */
public class SPathBean extends BaseBean {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
