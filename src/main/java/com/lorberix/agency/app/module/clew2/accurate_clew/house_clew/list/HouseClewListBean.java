/*
 * Holds one house clue as plain string fields with getters and setters, plus a nested estate
 * record that carries its own list of picture URLs. Every value, including ids, amounts and the
 * time, is kept as text, so any arithmetic or comparison needs parsing first. The two nested types
 * implement Serializable so that the estate and its pictures do not block serialization of an
 * object that contains them.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list;

import framework.mvp1.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A house clue (an owner's entrustment): one row of the clue.MemberEntrust list pages, and also the
 * answer of clue.MemberEntrust/info, which adds communityInfo with the estate's images. type "0" is
 * a rental (hope_rent in 元/月), any other value a sale (in 万). Passed whole to ClewTransformHouseAct.
 */
public class HouseClewListBean extends BaseBean {

    private String id;
    /**
     * Read as a string: only the exact text "0" means a rental, so null, "" or "00" all fall on
     * the sale side. type_text is a separate label and is not derived from type here.
     */
    private String type;
    private String type_text;
    private String house_type_text;
    /**
     * The unit depends on type. For example, "3000" with type "0" reads as 3000 元/月, while the
     * same "3000" with type "1" reads as 3000 万.
     */
    private String hope_rent;
    private String cover_image;
    private String community_name;
    /**
     * A display text for the location. The separate building_id, unit_id and room_id below are
     * neither built from it nor checked against it here.
     */
    private String build_unit_room;
    private String real_name;
    private String member_mobile;
    /**
     * Stored exactly as the server sends it; this class does no parsing or formatting of the time.
     */
    private String change_time;
    private String city_name;
    private String status_text;
    private String source_text;
    private String store_name;
    private String employee_name;
    private String community_id;
    private String building_id;
    private String unit_id;
    private String room_id;
    /**
     * Null whenever the JSON has no communityInfo, so code that reads images must null-check this
     * field before reaching communityImage.
     */
    private CommunityInfoBean communityInfo;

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

    public String getHouse_type_text() {
        return house_type_text;
    }

    public void setHouse_type_text(String house_type_text) {
        this.house_type_text = house_type_text;
    }

    public String getHope_rent() {
        return hope_rent;
    }

    public void setHope_rent(String hope_rent) {
        this.hope_rent = hope_rent;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getBuild_unit_room() {
        return build_unit_room;
    }

    public void setBuild_unit_room(String build_unit_room) {
        this.build_unit_room = build_unit_room;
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

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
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

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * Returns the nested object itself, not a copy, so changes made through it show up in this
     * bean.
     */
    public CommunityInfoBean getCommunityInfo() {
        return communityInfo;
    }

    public void setCommunityInfo(CommunityInfoBean communityInfo) {
        this.communityInfo = communityInfo;
    }

    /**
     * The estate of the clue, with its pictures.
     */
    public static class CommunityInfoBean implements Serializable {

        /**
         * Kept independently of the outer community_name; nothing here keeps the two values in
         * step.
         */
        private String community_name;
        /**
         * Null when the JSON omits it, and it may also be empty; each element holds one picture
         * URL.
         */
        private List<CommunityImageBean> communityImage;

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public List<CommunityImageBean> getCommunityImage() {
            return communityImage;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are visible through
         * this bean.
         */
        public void setCommunityImage(List<CommunityImageBean> communityImage) {
            this.communityImage = communityImage;
        }

        /**
         * One picture of the estate.
         */
        public static class CommunityImageBean implements Serializable {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }
}
