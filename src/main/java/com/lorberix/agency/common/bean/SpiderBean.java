/*
 * Plain bean, not ORM-mapped, of three private String properties, each with a getter and setter
 * and no validation or other logic. Values, including null, are stored exactly as passed.
 */
package com.lorberix.agency.common.bean;

import framework.mvp1.base.bean.BaseBean;

public class SpiderBean extends BaseBean {

    private String anjukeSale;
    private String anjukeRent;
    private String toutiao;

    public String getAnjukeSale() {
        return anjukeSale;
    }

    public void setAnjukeSale(String anjukeSale) {
        this.anjukeSale = anjukeSale;
    }

    public String getAnjukeRent() {
        return anjukeRent;
    }

    public void setAnjukeRent(String anjukeRent) {
        this.anjukeRent = anjukeRent;
    }

    public String getToutiao() {
        return toutiao;
    }

    public void setToutiao(String toutiao) {
        this.toutiao = toutiao;
    }
}
