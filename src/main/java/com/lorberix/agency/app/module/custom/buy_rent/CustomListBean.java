/*
 * Holds one entry of the customer list. BuyRentPresenter builds lists of these from a response's
 * datas through fromJSONListAuto, and postUploadFollow reads getId as the customer id of a
 * follow-up. Every field is a String with a plain getter and setter and no checks, so any value
 * never set stays null.
 */
package com.lorberix.agency.app.module.custom.buy_rent;

import framework.mvp1.base.bean.BaseBean;

public class CustomListBean extends BaseBean {

    private String customer_condition;
    /**
     * Sent as customerId in postUploadFollow.
     */
    private String id;
    private String customer_name;
    private String customer_number;
    private String sex;
    private String customer_level;
    private String intention;
    private String unit_type;
    private String entrust_type;
    /**
     * Times such as last_follow_up_time and create_time are kept as raw strings; this class does
     * no parsing or formatting of them.
     */
    private String last_follow_up_time;
    private String create_time;
    private String block_text;
    private String aspect_text;

    /**
     * Getters and setters neither validate nor transform, so callers get back exactly the String
     * that was stored.
     */
    public String getCustomer_condition() {
        return customer_condition;
    }

    public void setCustomer_condition(String customer_condition) {
        this.customer_condition = customer_condition;
    }

    public String getBlock_text() {
        return block_text;
    }

    public void setBlock_text(String block_text) {
        this.block_text = block_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAspect_text() {
        return aspect_text;
    }

    public void setAspect_text(String aspect_text) {
        this.aspect_text = aspect_text;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }

    public String getLast_follow_up_time() {
        return last_follow_up_time;
    }

    public void setLast_follow_up_time(String last_follow_up_time) {
        this.last_follow_up_time = last_follow_up_time;
    }

    public String getCustomer_level() {
        return customer_level;
    }

    public void setCustomer_level(String customer_level) {
        this.customer_level = customer_level;
    }
    /**
     * 客源id 获取电话 或者 更多中的id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_number() {
        return customer_number;
    }

    public void setCustomer_number(String customer_number) {
        this.customer_number = customer_number;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEntrust_type() {
        return entrust_type;
    }

    public void setEntrust_type(String entrust_type) {
        this.entrust_type = entrust_type;
    }
}
