package com.lorberix.agency.app.module.house.base.gatherhouse;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * The listing read out of an Anjuke page by the cached "spider" script (its JSON result), handed
 * to ClewTransformHouseAct as the "bean" extra to prefill the add-house form. guard is the number
 * of bathrooms (卫); rent_price is filled for a rent page and sell_price for a sale page.
 */
public class GatherHouseRentBean extends BaseBean {

    private String communityName;
    private String room;
    private String hall;
    private String guard;
    private String area;
    private String rent_price;
    private String sell_price;
    private List<String> images;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getGuard() {
        return guard;
    }

    public void setGuard(String guard) {
        this.guard = guard;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
