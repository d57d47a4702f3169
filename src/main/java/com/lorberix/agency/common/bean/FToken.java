package com.lorberix.agency.common.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * The login answer kept in the cache: the token sent with every request, the key used by the H5
 * pages and the data socket, and the agent's job number.
 */
public class FToken extends BaseBean {

    private String token;
    private String key;
    private String job_number;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getJob_number() {
        return job_number;
    }

    public void setJob_number(String job_number) {
        this.job_number = job_number;
    }
}
