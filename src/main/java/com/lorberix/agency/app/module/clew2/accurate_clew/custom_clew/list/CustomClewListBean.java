/*
 * Holds one customer clue as plain strings read from server JSON. It serves the clue list rows and
 * the detail screens' header, convert and call actions. Every field has a plain getter and setter
 * with no checks, so a field the server omits stays null. The raw JSON the bean was built from is
 * reached through the base type's orginJson, as the convert button does.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list;

import framework.mvp1.base.bean.BaseBean;

/**
 * A customer clue: one row of the clue.memberClue list pages, and also the answer of
 * clue.memberClue/info. type "1" is a purchase (prices in 万), any other value a rental (元/月).
 */
public class CustomClewListBean extends BaseBean {

    /**
     * Clue id; call records store it as clewid.
     */
    private String id;
    /**
     * Chooses the budget unit in the detail header: "1" gives 万, and anything else, null included,
     * gives 元/月.
     */
    private String type;
    private String type_text;
    /**
     * Name shown in the header and paired with member_mobile in the dial list.
     */
    private String real_name;
    /**
     * Number that the call button dials.
     */
    private String member_mobile;
    /**
     * Shown after 最后跟进 in the header, exactly as received.
     */
    private String change_time;
    /**
     * min_price and max_price are joined with "-" and the unit. For example, "80" and "120" become
     * "80-120万" for type "1".
     */
    private String min_price;
    private String max_price;
    /**
     * Shown after 意向区域 in the header.
     */
    private String region_district_name;
    private String city_name;
    private String community_text;
    private String price;
    private String min_area;
    private String max_area;
    private String room_text;
    private String source_text;
    private String store_name;
    private String employee_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getRegion_district_name() {
        return region_district_name;
    }

    public void setRegion_district_name(String region_district_name) {
        this.region_district_name = region_district_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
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

    public String getMin_area() {
        return min_area;
    }

    public void setMin_area(String min_area) {
        this.min_area = min_area;
    }

    public String getMax_area() {
        return max_area;
    }

    public void setMax_area(String max_area) {
        this.max_area = max_area;
    }

    public String getRoom_text() {
        return room_text;
    }

    public void setRoom_text(String room_text) {
        this.room_text = room_text;
    }

    public String getSource_text() {
        return source_text;
    }

    public void setSource_text(String source_text) {
        this.source_text = source_text;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }
}
