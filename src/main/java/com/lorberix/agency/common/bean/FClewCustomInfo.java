package com.lorberix.agency.common.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * A customer clue as answered by clue.memberClue/info. It travels in Intents and Bundles
 * (Serializable) and is what a SIP call to the clue's mobile is made for.
 */
public class FClewCustomInfo extends BaseBean {

    private String id;
    private String real_name;
    private String mobile;
    private String change_time;
    private String employee_name;
    private String type_text;
    private String community_text;
    private String price;
    private String area;
    private String room_text;
    private String store_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getCommunity_text() {
        return community_text;
    }

    public void setCommunity_text(String community_text) {
        this.community_text = community_text;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRoom_text() {
        return room_text;
    }

    public void setRoom_text(String room_text) {
        this.room_text = room_text;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
