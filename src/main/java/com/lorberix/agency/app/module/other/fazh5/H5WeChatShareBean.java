package com.lorberix.agency.app.module.other.fazh5;

import framework.mvp1.base.bean.BaseBean;

/**
 * What an H5 page asks to share: type "Wechat", "Moment" or "Local"; either a web page (url,
 * title, desc, imgUrl) or an image as a data URL in data; params names the shared item for the
 * share record.
 */
public class H5WeChatShareBean extends BaseBean {

    private String type;
    private String data;
    private String url;
    private String title;
    private String desc;
    private String imgUrl;
    private ParamsBean params;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * The share record's fields: path, share_id and type of the shared item.
     */
    public static class ParamsBean extends BaseBean {

        private String path;
        private String share_id;
        private String type;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getShare_id() {
            return share_id;
        }

        public void setShare_id(String share_id) {
            this.share_id = share_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
