/*
 * Holds one decoded new-house detail record as a tree of plain beans. The top level has scalar
 * strings and string lists, one nested CommunityBean that carries its own list of
 * CommunityImageBean, a list of LayoutBean and a list of ContactsBean. NewHouseDetailPresenter
 * builds an instance by passing a response's datas to fromJSONAuto with this class, then hands the
 * result to its view. No accessor here validates, converts, derives or copies a value, so each
 * getter returns exactly what its setter last stored, null included, and every pair of related
 * fields is kept in step only by whoever sets them.
 */
package com.lorberix.agency.app.module.house.base.newhouse.detail;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

/**
 * fromJSONAuto is not declared here, so the NewHouseDetailBean.fromJSONAuto call in the presenter
 * reaches a static method inherited from BaseBean. Its result is cast back to this type, so the
 * declared fields and their types are what that mapping has to fill.
 */
public class NewHouseDetailBean extends BaseBean {


    /**
     * Identifiers are Strings throughout this class except in CommunityImageBean, whose ids are
     * Integer, so matching ids across the two needs an explicit conversion.
     */
    private String id;
    /**
     * Stored independently of community; nothing here checks that it equals community.getId(), and
     * either one can be set without the other.
     */
    private String community_id;
    private String discount_text;
    /**
     * Numeric-looking values such as this one and down_rate are held as text. Any arithmetic needs
     * a parse by the caller, who must handle null and non-numeric strings; for example,
     * Double.parseDouble(null) throws NullPointerException.
     */
    private String avg_price;
    private String down_rate;
    /**
     * level and level_text, new_status and new_status_text, report_rule and report_rule_text, and
     * report_protect and report_protect_text are each two separate fields. No text value is
     * computed from its code here, so setting one leaves its partner unchanged.
     */
    private String level;
    private String new_status;
    private String panoramic;
    private String web_title;
    private String web_key;
    private String web_desc;
    /**
     * The cooperative and look start/end strings are stored apart from the cooperative_time and
     * look_time lists. No code here keeps a pair and its list consistent, so a reader has to
     * choose one source and accept that the other may differ or be null.
     */
    private String cooperative_start;
    private String cooperative_end;
    private String look_start;
    private String look_end;
    private String cooperative_id;
    /**
     * A single name and mobile held on the record itself, independent of the contacts list;
     * filling contacts does not set these, and the reverse is also true.
     */
    private String contact_name;
    private String contact_mobile;
    private String report_rule;
    private String report_protect;
    private String report_content;
    private String commission_content;
    private String reward_content;
    private String create_time;
    private String update_time;
    /**
     * Typed as Object, like several CommunityBean fields, so any value is accepted, null included.
     * A reader must test the runtime type with instanceof before casting, or a ClassCastException
     * follows.
     */
    private Object delete_time;
    private String project_number;
    private String community_name;
    private String company_name;
    private String type_tag;
    /**
     * The one nested community record. It may be null, so a chain such as
     * getCommunity().getCity_name() throws NullPointerException when it is absent.
     */
    private CommunityBean community;
    private String new_status_text;
    private String report_rule_text;
    private String report_protect_text;
    private String level_text;
    /**
     * new_label and new_label_text are two lists with no enforced relation. Nothing here keeps
     * them the same length or order, so reading one at the other's index needs its own size check
     * to avoid IndexOutOfBoundsException.
     */
    private List<String> new_label;
    private List<String> cooperative_time;
    private List<String> look_time;
    /**
     * One LayoutBean per entry; the list may be null or empty, and element order is whatever the
     * setter was given.
     */
    private List<LayoutBean> layout;
    private String sell_point;
    private String share_url;
    private String share_desc;
    private List<String> new_label_text;
    /**
     * NewHouseDetailPresenter.postCollect never writes this field, so after a successful collect
     * it still holds the value from the last detail load until a setter changes it.
     */
    private String is_collection;
    /**
     * One ContactsBean per entry, separate from contact_name and contact_mobile above.
     */
    private List<ContactsBean> contacts;

    /**
     * List getters return the stored reference, not a copy. Adding to or clearing the returned
     * list changes this bean, and an unset field comes back as null rather than as an empty list.
     */
    public List<ContactsBean> getContacts() {
        return contacts;
    }

    /**
     * List setters keep the caller's instance, so later changes the caller makes to that list are
     * seen through this bean too.
     */
    public void setContacts(List<ContactsBean> contacts) {
        this.contacts = contacts;
    }

    public String getSell_point() {
        return sell_point;
    }

    public void setSell_point(String sell_point) {
        this.sell_point = sell_point;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public List<LayoutBean> getLayout() {
        return layout;
    }

    public void setLayout(List<LayoutBean> layout) {
        this.layout = layout;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getDiscount_text() {
        return discount_text;
    }

    public void setDiscount_text(String discount_text) {
        this.discount_text = discount_text;
    }

    public String getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(String avg_price) {
        this.avg_price = avg_price;
    }

    public String getDown_rate() {
        return down_rate;
    }

    public void setDown_rate(String down_rate) {
        this.down_rate = down_rate;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNew_status() {
        return new_status;
    }

    public void setNew_status(String new_status) {
        this.new_status = new_status;
    }

    public String getPanoramic() {
        return panoramic;
    }

    public void setPanoramic(String panoramic) {
        this.panoramic = panoramic;
    }

    public String getWeb_title() {
        return web_title;
    }

    public void setWeb_title(String web_title) {
        this.web_title = web_title;
    }

    public String getWeb_key() {
        return web_key;
    }

    public void setWeb_key(String web_key) {
        this.web_key = web_key;
    }

    public String getWeb_desc() {
        return web_desc;
    }

    public void setWeb_desc(String web_desc) {
        this.web_desc = web_desc;
    }

    public String getCooperative_start() {
        return cooperative_start;
    }

    public void setCooperative_start(String cooperative_start) {
        this.cooperative_start = cooperative_start;
    }

    public String getCooperative_end() {
        return cooperative_end;
    }

    public void setCooperative_end(String cooperative_end) {
        this.cooperative_end = cooperative_end;
    }

    public String getLook_start() {
        return look_start;
    }

    public void setLook_start(String look_start) {
        this.look_start = look_start;
    }

    public String getLook_end() {
        return look_end;
    }

    public void setLook_end(String look_end) {
        this.look_end = look_end;
    }

    public String getCooperative_id() {
        return cooperative_id;
    }

    public void setCooperative_id(String cooperative_id) {
        this.cooperative_id = cooperative_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getReport_rule() {
        return report_rule;
    }

    public void setReport_rule(String report_rule) {
        this.report_rule = report_rule;
    }

    public String getReport_protect() {
        return report_protect;
    }

    public void setReport_protect(String report_protect) {
        this.report_protect = report_protect;
    }

    public String getReport_content() {
        return report_content;
    }

    public void setReport_content(String report_content) {
        this.report_content = report_content;
    }

    public String getCommission_content() {
        return commission_content;
    }

    public void setCommission_content(String commission_content) {
        this.commission_content = commission_content;
    }

    public String getReward_content() {
        return reward_content;
    }

    public void setReward_content(String reward_content) {
        this.reward_content = reward_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the raw Object as stored; its runtime type depends entirely on what was set.
     */
    public Object getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(Object delete_time) {
        this.delete_time = delete_time;
    }

    public String getProject_number() {
        return project_number;
    }

    public void setProject_number(String project_number) {
        this.project_number = project_number;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getType_tag() {
        return type_tag;
    }

    public void setType_tag(String type_tag) {
        this.type_tag = type_tag;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }

    public String getNew_status_text() {
        return new_status_text;
    }

    public void setNew_status_text(String new_status_text) {
        this.new_status_text = new_status_text;
    }

    public String getReport_rule_text() {
        return report_rule_text;
    }

    public void setReport_rule_text(String report_rule_text) {
        this.report_rule_text = report_rule_text;
    }

    public String getReport_protect_text() {
        return report_protect_text;
    }

    public void setReport_protect_text(String report_protect_text) {
        this.report_protect_text = report_protect_text;
    }

    public String getLevel_text() {
        return level_text;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }

    /**
     * Same reference semantics as getContacts: no copy, and null when unset.
     */
    public List<String> getNew_label() {
        return new_label;
    }

    public void setNew_label(List<String> new_label) {
        this.new_label = new_label;
    }

    public List<String> getCooperative_time() {
        return cooperative_time;
    }

    public void setCooperative_time(List<String> cooperative_time) {
        this.cooperative_time = cooperative_time;
    }

    public List<String> getLook_time() {
        return look_time;
    }

    public void setLook_time(List<String> look_time) {
        this.look_time = look_time;
    }

    public List<String> getNew_label_text() {
        return new_label_text;
    }

    public void setNew_label_text(List<String> new_label_text) {
        this.new_label_text = new_label_text;
    }

    /**
     * Static nested class, so instances are created without an outer NewHouseDetailBean; each
     * element of the layout list is one of these. Like the outer class, it only stores and returns
     * values.
     */
    public static class LayoutBean extends BaseBean {

        /**
         * Independent of project_id, and nothing here checks that project_id matches the outer
         * record's id.
         */
        private String id;
        private String room;
        private String hall;
        /**
         * bashroom and bathroom are two distinct fields with separate accessor pairs. A value
         * stored through one is never visible through the other, so code reading one sees null if
         * only the other was set.
         */
        private String bashroom;
        private String kitchen;
        private String balcony;
        /**
         * area, price and avg_price are text like the outer numeric-looking fields; none is
         * computed from another here, so for example avg_price is not area divided into price.
         */
        private String area;
        private String price;
        private String layout_name;
        private String floor_type;
        private String carport;
        private String decoration;
        private String aspect;
        private String purpose;
        private String payment;
        /**
         * image and image_path are separate strings; neither is built from the other.
         */
        private String image;
        private String project_id;
        private String create_time;
        private String update_time;
        /**
         * Object-typed like the outer delete_time; check the runtime type before any cast.
         */
        private Object delete_time;
        private String layout_status;
        private String avg_price;
        private String image_path;
        private String type_tag;
        private String bathroom;
        /**
         * The label list may be null; the getter hands back the stored list itself.
         */
        private List<String> layout_label;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getBashroom() {
            return bashroom;
        }

        public void setBashroom(String bashroom) {
            this.bashroom = bashroom;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLayout_name() {
            return layout_name;
        }

        public void setLayout_name(String layout_name) {
            this.layout_name = layout_name;
        }

        public String getFloor_type() {
            return floor_type;
        }

        public void setFloor_type(String floor_type) {
            this.floor_type = floor_type;
        }

        public String getCarport() {
            return carport;
        }

        public void setCarport(String carport) {
            this.carport = carport;
        }

        public String getDecoration() {
            return decoration;
        }

        public void setDecoration(String decoration) {
            this.decoration = decoration;
        }

        public String getAspect() {
            return aspect;
        }

        public void setAspect(String aspect) {
            this.aspect = aspect;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public Object getDelete_time() {
            return delete_time;
        }

        public void setDelete_time(Object delete_time) {
            this.delete_time = delete_time;
        }

        public String getLayout_status() {
            return layout_status;
        }

        public void setLayout_status(String layout_status) {
            this.layout_status = layout_status;
        }

        public String getAvg_price() {
            return avg_price;
        }

        public void setAvg_price(String avg_price) {
            this.avg_price = avg_price;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getType_tag() {
            return type_tag;
        }

        public void setType_tag(String type_tag) {
            this.type_tag = type_tag;
        }

        /**
         * Returns the stored list reference, so edits through it change this layout bean.
         */
        public List<String> getLayout_label() {
            return layout_label;
        }

        public void setLayout_label(List<String> layout_label) {
            this.layout_label = layout_label;
        }

        public String getBathroom() {
            return bathroom;
        }

        public void setBathroom(String bathroom) {
            this.bathroom = bathroom;
        }
    }

    /**
     * Static nested record reached through getCommunity; it holds location, building and count
     * fields plus the communityImage list. Its accessors only store and return values, as in the
     * outer class.
     */
    public static class CommunityBean extends BaseBean {

        /**
         * A String id, while CommunityImageBean.community_id is an Integer.
         * Integer.valueOf(5).equals("5") is false, so linking images to this community by equals
         * needs a parse or a toString first.
         */
        private String id;
        private String create_time;
        private String update_time;
        private Object delete_time;
        private String community_name;
        /**
         * city, district and region_district each have a parallel *_name field. The two forms are
         * separate fields, and nothing here derives a name from its code.
         */
        private String city;
        private String district;
        private String region_district;
        /**
         * community_another_name, loop_position, surrounding_facility, transportation,
         * school_district_information and focus are all typed Object. Each can hold any shape or
         * null, so readers need instanceof checks before using them as text, lists or maps.
         */
        private Object community_another_name;
        private String housing_property_rights;
        private String community_completion_time;
        private String community_use;
        private String floor_space;
        private String area_of_structure;
        private String planning_and_building;
        private String planning_number;
        private String building_type;
        private Object loop_position;
        private String property_developers;
        private String building_structure;
        private String open_time;
        private String completion_date;
        /**
         * The coordinates are boxed Doubles, so a missing value stays null. Assigning the getter's
         * result to a primitive double unboxes it and throws NullPointerException in that case.
         */
        private Double community_coordinates_x;
        private Double community_coordinates_y;
        private String community_address;
        private String community_introduced;
        private Object surrounding_facility;
        private Object transportation;
        private String community_gate_orientation;
        private String community_gate;
        private Object school_district_information;
        private Object focus;
        private String cover_image;
        private String building_rules;
        private String community_type;
        /**
         * house_information_count, sell_num and rent_num are counts kept as text. A caller doing
         * arithmetic must parse them and handle null or non-numeric input.
         */
        private String house_information_count;
        private String city_name;
        private String district_name;
        private String region_district_name;
        private String sell_num;
        private String rent_num;
        /**
         * May be null; the getter returns the stored list without copying it.
         */
        private List<String> subway_route_name;
        /**
         * The image list for this community, each entry a CommunityImageBean; it may be null or
         * empty.
         */
        private List<CommunityImageBean> communityImage;

        public List<CommunityImageBean> getCommunityImage() {
            return communityImage;
        }

        public void setCommunityImage(List<CommunityImageBean> communityImage) {
            this.communityImage = communityImage;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public Object getDelete_time() {
            return delete_time;
        }

        public void setDelete_time(Object delete_time) {
            this.delete_time = delete_time;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getRegion_district() {
            return region_district;
        }

        public void setRegion_district(String region_district) {
            this.region_district = region_district;
        }

        public Object getCommunity_another_name() {
            return community_another_name;
        }

        public void setCommunity_another_name(Object community_another_name) {
            this.community_another_name = community_another_name;
        }

        public String getHousing_property_rights() {
            return housing_property_rights;
        }

        public void setHousing_property_rights(String housing_property_rights) {
            this.housing_property_rights = housing_property_rights;
        }

        public String getCommunity_completion_time() {
            return community_completion_time;
        }

        public void setCommunity_completion_time(String community_completion_time) {
            this.community_completion_time = community_completion_time;
        }

        public String getCommunity_use() {
            return community_use;
        }

        public void setCommunity_use(String community_use) {
            this.community_use = community_use;
        }

        public String getFloor_space() {
            return floor_space;
        }

        public void setFloor_space(String floor_space) {
            this.floor_space = floor_space;
        }

        public String getArea_of_structure() {
            return area_of_structure;
        }

        public void setArea_of_structure(String area_of_structure) {
            this.area_of_structure = area_of_structure;
        }

        public String getPlanning_and_building() {
            return planning_and_building;
        }

        public void setPlanning_and_building(String planning_and_building) {
            this.planning_and_building = planning_and_building;
        }

        public String getPlanning_number() {
            return planning_number;
        }

        public void setPlanning_number(String planning_number) {
            this.planning_number = planning_number;
        }

        public String getBuilding_type() {
            return building_type;
        }

        public void setBuilding_type(String building_type) {
            this.building_type = building_type;
        }

        public Object getLoop_position() {
            return loop_position;
        }

        public void setLoop_position(Object loop_position) {
            this.loop_position = loop_position;
        }

        public String getProperty_developers() {
            return property_developers;
        }

        public void setProperty_developers(String property_developers) {
            this.property_developers = property_developers;
        }

        public String getBuilding_structure() {
            return building_structure;
        }

        public void setBuilding_structure(String building_structure) {
            this.building_structure = building_structure;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getCompletion_date() {
            return completion_date;
        }

        public void setCompletion_date(String completion_date) {
            this.completion_date = completion_date;
        }

        /**
         * Returns the boxed value, which may be null; see the unboxing rule on the field.
         */
        public Double getCommunity_coordinates_x() {
            return community_coordinates_x;
        }

        public void setCommunity_coordinates_x(Double community_coordinates_x) {
            this.community_coordinates_x = community_coordinates_x;
        }

        public Double getCommunity_coordinates_y() {
            return community_coordinates_y;
        }

        public void setCommunity_coordinates_y(Double community_coordinates_y) {
            this.community_coordinates_y = community_coordinates_y;
        }

        public String getCommunity_address() {
            return community_address;
        }

        public void setCommunity_address(String community_address) {
            this.community_address = community_address;
        }

        public String getCommunity_introduced() {
            return community_introduced;
        }

        public void setCommunity_introduced(String community_introduced) {
            this.community_introduced = community_introduced;
        }

        public Object getSurrounding_facility() {
            return surrounding_facility;
        }

        public void setSurrounding_facility(Object surrounding_facility) {
            this.surrounding_facility = surrounding_facility;
        }

        public Object getTransportation() {
            return transportation;
        }

        public void setTransportation(Object transportation) {
            this.transportation = transportation;
        }

        public String getCommunity_gate_orientation() {
            return community_gate_orientation;
        }

        public void setCommunity_gate_orientation(String community_gate_orientation) {
            this.community_gate_orientation = community_gate_orientation;
        }

        public String getCommunity_gate() {
            return community_gate;
        }

        public void setCommunity_gate(String community_gate) {
            this.community_gate = community_gate;
        }

        public Object getSchool_district_information() {
            return school_district_information;
        }

        public void setSchool_district_information(Object school_district_information) {
            this.school_district_information = school_district_information;
        }

        public Object getFocus() {
            return focus;
        }

        public void setFocus(Object focus) {
            this.focus = focus;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getBuilding_rules() {
            return building_rules;
        }

        public void setBuilding_rules(String building_rules) {
            this.building_rules = building_rules;
        }

        public String getCommunity_type() {
            return community_type;
        }

        public void setCommunity_type(String community_type) {
            this.community_type = community_type;
        }

        public String getHouse_information_count() {
            return house_information_count;
        }

        public void setHouse_information_count(String house_information_count) {
            this.house_information_count = house_information_count;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getRegion_district_name() {
            return region_district_name;
        }

        public void setRegion_district_name(String region_district_name) {
            this.region_district_name = region_district_name;
        }

        public String getSell_num() {
            return sell_num;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public String getRent_num() {
            return rent_num;
        }

        public void setRent_num(String rent_num) {
            this.rent_num = rent_num;
        }

        public List<String> getSubway_route_name() {
            return subway_route_name;
        }

        public void setSubway_route_name(List<String> subway_route_name) {
            this.subway_route_name = subway_route_name;
        }

        /**
         * Nested two levels deep and static, so outside code names it
         * NewHouseDetailBean.CommunityBean.CommunityImageBean and builds it without any enclosing
         * instance.
         */
        public static class CommunityImageBean extends BaseBean {

            /**
             * Integer rather than the String used for ids elsewhere. It is boxed, so it may be
             * null, and unboxing a null to int throws NullPointerException.
             */
            private Integer id;
            private String create_time;
            private String update_time;
            private Object delete_time;
            /**
             * An Integer, unlike the String community ids on CommunityBean and the outer record;
             * compare the two only after converting one side.
             */
            private Integer community_id;
            private String image_type;
            private String image_url;
            /**
             * Object-typed like the other loosely typed fields; its runtime type must be checked
             * before casting.
             */
            private Object role_id;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public Object getDelete_time() {
                return delete_time;
            }

            public void setDelete_time(Object delete_time) {
                this.delete_time = delete_time;
            }

            public Integer getCommunity_id() {
                return community_id;
            }

            public void setCommunity_id(Integer community_id) {
                this.community_id = community_id;
            }

            public String getImage_type() {
                return image_type;
            }

            public void setImage_type(String image_type) {
                this.image_type = image_type;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public Object getRole_id() {
                return role_id;
            }

            public void setRole_id(Object role_id) {
                this.role_id = role_id;
            }
        }
    }
    /**
     * Each element of the outer contacts list is one of these: two strings, with nothing linking
     * them to the outer contact_name or contact_mobile.
     */
    public static class ContactsBean extends BaseBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
