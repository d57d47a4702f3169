/*
 * Carries one customer need as flat strings: display texts, low/high bounds for price, area, rooms
 * and floor, and a list of orientation ids. Bounds stay as text, so any range check or comparison
 * needs parsing first. A bound missing from the data stays null.
 */
package com.lorberix.agency.app.module.custom.detail.clientneeds;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * One buy or rent need of a customer (CustomerBuyDemand / CustomerLeaseDemand listByCustomerId).
 * type and typeText are set by ClientneedsPresenter ("1" buy, "2" rent); text is the server's
 * summary of the need, aspect the ids of the wanted orientations.
 */
public class ClientNeedsBean extends BaseBean {

    private String type;
    private String typeText;
    /**
     * A finished summary. Setting a bound through its setter does not update it, so the two can
     * disagree once either one changes.
     */
    private String text;
    private String block_text;
    private String intended_community_text;
    /**
     * Each _low/_high pair bounds one range. Nothing here checks that low does not exceed high,
     * and either end may be null or empty, which would mean an open range.
     */
    private String selling_price_low;
    private String selling_price_high;
    private String housing_area_low;
    private String housing_area_high;
    private String room_type_low;
    private String room_type_high;
    /**
     * The same low/high rule applies here as to the price, area and room pairs above.
     */
    private String floor_low;
    private String floor_high;
    /**
     * Holds ids as strings, not labels; this class does no name lookup. The list is null when the
     * data omits it.
     */
    private List<String> aspect;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBlock_text() {
        return block_text;
    }

    public void setBlock_text(String block_text) {
        this.block_text = block_text;
    }

    public String getIntended_community_text() {
        return intended_community_text;
    }

    public void setIntended_community_text(String intended_community_text) {
        this.intended_community_text = intended_community_text;
    }

    public String getSelling_price_low() {
        return selling_price_low;
    }

    public void setSelling_price_low(String selling_price_low) {
        this.selling_price_low = selling_price_low;
    }

    public String getSelling_price_high() {
        return selling_price_high;
    }

    public void setSelling_price_high(String selling_price_high) {
        this.selling_price_high = selling_price_high;
    }

    public String getHousing_area_low() {
        return housing_area_low;
    }

    public void setHousing_area_low(String housing_area_low) {
        this.housing_area_low = housing_area_low;
    }

    public String getHousing_area_high() {
        return housing_area_high;
    }

    public void setHousing_area_high(String housing_area_high) {
        this.housing_area_high = housing_area_high;
    }

    public String getRoom_type_low() {
        return room_type_low;
    }

    public void setRoom_type_low(String room_type_low) {
        this.room_type_low = room_type_low;
    }

    public String getRoom_type_high() {
        return room_type_high;
    }

    public void setRoom_type_high(String room_type_high) {
        this.room_type_high = room_type_high;
    }

    public String getFloor_low() {
        return floor_low;
    }

    public void setFloor_low(String floor_low) {
        this.floor_low = floor_low;
    }

    public String getFloor_high() {
        return floor_high;
    }

    public void setFloor_high(String floor_high) {
        this.floor_high = floor_high;
    }

    public List<String> getAspect() {
        return aspect;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this bean.
     */
    public void setAspect(List<String> aspect) {
        this.aspect = aspect;
    }
}
