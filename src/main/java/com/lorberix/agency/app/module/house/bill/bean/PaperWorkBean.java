package com.lorberix.agency.app.module.house.bill.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * One share copy text ("文案") from "marketing.copy.Text/page": the text offered beside a shared
 * poster or house, picked in PopWenAnView and copied to the clipboard.
 */
public class PaperWorkBean extends BaseBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
