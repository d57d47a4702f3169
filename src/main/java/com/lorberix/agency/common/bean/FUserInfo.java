package com.lorberix.agency.common.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * The logged-in agent's profile shown on the "mine" tab: avatar URL, name and store name.
 */
public class FUserInfo extends BaseBean {

    private String avatar;
    private String username;
    private String store_name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
