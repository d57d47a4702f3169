/*
 * Holds one collected listing as the server's strings, with no parsing or checks: prices, area and
 * layout parts stay text, and every field is null until set. Getters hand out the stored list and
 * nested objects themselves, and setters keep what they are given, so callers share state with the
 * bean.
 */
package com.lorberix.agency.app.module.house.fangpan.fragment;

import com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou.NewHouseBean;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * One collected listing from "collect.House/page". type "0" is a sale (sell_price in 万,
 * avg_price in 元/㎡) and any other value a rent (rent_price in 元/月). The community and the
 * building, unit and room records have the same shape as on a house, so their beans are shared.
 * It travels as the Serializable "fangpanbean" extra to FangPanDetailAct and ClewTransformHouseAct.
 */
public class FangPanBean extends BaseBean {

    /**
     * Kept as text, so the sale test must compare strings, for example "0".equals(type), not a
     * number.
     */
    private String type;
    /**
     * The getter returns this list itself, so a caller that edits it changes the bean.
     */
    private List<String> images_text;
    /**
     * Prices are text; a caller must convert them before any arithmetic and handle null.
     */
    private String sell_price;
    private String rent_price;
    private String avg_price;
    private String house_type;
    private String building_area;
    private String source;
    private String create_time;
    /**
     * Layout parts, each kept as separate text; nothing here combines them into one label.
     */
    private String room;
    private String hall;
    private String bathroom;
    private String kitchen;
    private String balcony;
    /**
     * Kept beside community; nothing here keeps the two in agreement.
     */
    private String community_id;
    /**
     * Typed with NewHouseBean's nested class, so a change to that class changes the shape of this
     * bean too.
     */
    private NewHouseBean.CommunityBean community;
    /**
     * For the bean to travel as a Serializable extra, these nested types and the community's must
     * be serializable as well, or writing the extra fails.
     */
    private FangYuanEntity.BuildingManageBean buildingManage;
    private FangYuanEntity.UnitManageBean unitManage;
    private FangYuanEntity.RoomManageBean roomManage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getImages_text() {
        return images_text;
    }

    public void setImages_text(List<String> images_text) {
        this.images_text = images_text;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public String getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(String avg_price) {
        this.avg_price = avg_price;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getBuilding_area() {
        return building_area;
    }

    public void setBuilding_area(String building_area) {
        this.building_area = building_area;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getKitchen() {
        return kitchen;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public NewHouseBean.CommunityBean getCommunity() {
        return community;
    }

    /**
     * Stores the given object, not a copy; null clears the community.
     */
    public void setCommunity(NewHouseBean.CommunityBean community) {
        this.community = community;
    }

    public FangYuanEntity.BuildingManageBean getBuildingManage() {
        return buildingManage;
    }

    public void setBuildingManage(FangYuanEntity.BuildingManageBean buildingManage) {
        this.buildingManage = buildingManage;
    }

    public FangYuanEntity.UnitManageBean getUnitManage() {
        return unitManage;
    }

    public void setUnitManage(FangYuanEntity.UnitManageBean unitManage) {
        this.unitManage = unitManage;
    }

    public FangYuanEntity.RoomManageBean getRoomManage() {
        return roomManage;
    }

    /**
     * Stores the given record as is; null clears the room record.
     */
    public void setRoomManage(FangYuanEntity.RoomManageBean roomManage) {
        this.roomManage = roomManage;
    }
}
