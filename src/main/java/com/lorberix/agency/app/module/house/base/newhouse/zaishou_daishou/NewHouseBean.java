/*
 * Holds one entry of the new-house list that NewHouseSellPresenter fetches and hands to the view,
 * plus a nested record for the community the entry belongs to. Every member is a plain field with
 * a getter and setter. No method validates, converts or links values, so whatever is set comes
 * back unchanged. Unset reference fields stay null and unset int fields stay 0. The entry, its
 * CommunityBean and that bean's two small related beans all extend BaseBean. Each level is
 * reachable only through a getter on the level above.
 */
package com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou;

import framework.mvp1.base.bean.BaseBean;

import java.util.List;

public class NewHouseBean extends BaseBean {

    /**
     * The String fields hold text exactly as set, so empty, null or malformed values pass through
     * untouched and any formatting or checking is the caller's job.
     */
    private String share_url;

    private String share_desc;

    private String commission_content;

    /**
     * This community_name is separate from CommunityBean's community_name; nothing keeps the two
     * equal, and this one can be set while community is null.
     */
    private String community_name;

    /**
     * new_status and new_status_text are independent fields; neither setter updates the other, so
     * changing one leaves the other as it was.
     */
    private String new_status;

    /**
     * level and level_text follow the same rule: setting one never touches the other.
     */
    private String level;

    /**
     * community stays null until set, so a chain such as getCommunity().getCity_name() needs a
     * null check first.
     */
    private CommunityBean community;

    /**
     * new_label and new_label_text are two independent lists with no rule on equal size or order,
     * so pairing them by index holds only if the supplied data guarantees it.
     */
    private List<String> new_label;

    /**
     * avg_price is text, not a number; sorting or arithmetic on it needs parsing by the caller,
     * and nothing here handles a non-numeric value.
     */
    private String avg_price;

    private String level_text;

    private String new_status_text;

    private List<String> new_label_text;

    /**
     * The entry id is a String while CommunityBean's id is an int, so comparing the two needs an
     * explicit conversion.
     */
    private String id;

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

    public String getCommission_content() {
        return commission_content;
    }

    public void setCommission_content(String commission_content) {
        this.commission_content = commission_content;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getNew_status() {
        return new_status;
    }

    public void setNew_status(String new_status) {
        this.new_status = new_status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }

    /**
     * Returns the stored list reference itself, so a caller that modifies it also modifies this
     * bean.
     */
    public List<String> getNew_label() {
        return new_label;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show
     * through getNew_label.
     */
    public void setNew_label(List<String> new_label) {
        this.new_label = new_label;
    }

    public String getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(String avg_price) {
        this.avg_price = avg_price;
    }

    public String getLevel_text() {
        return level_text;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }

    public String getNew_status_text() {
        return new_status_text;
    }

    public void setNew_status_text(String new_status_text) {
        this.new_status_text = new_status_text;
    }

    public List<String> getNew_label_text() {
        return new_label_text;
    }

    public void setNew_label_text(List<String> new_label_text) {
        this.new_label_text = new_label_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Describes the community of an entry. Fields typed Object accept any value, including nested
     * maps or lists, so a reader must check the runtime type before casting. The int fields read 0
     * when never set, which cannot be told apart from a real 0.
     */
    public static class CommunityBean extends BaseBean {
        private int id;
        private String create_time;
        private String update_time;
        /**
         * Unlike create_time and update_time, delete_time is an Object, so it can carry null or a
         * non-text value.
         */
        private Object delete_time;
        private String community_name;
        private String city;
        private String district;
        private String region_district;
        private Object community_another_name;
        private Object housing_property_rights;
        private Object community_completion_time;
        private Object community_use;
        private Object floor_space;
        private Object area_of_structure;
        private Object planning_and_building;
        private Object planning_number;
        private Object building_type;
        private Object loop_position;
        private Object property_developers;
        private Object building_structure;
        private Object open_time;

        /**
         * These accessors sit above the completion_date field they read, which Java allows;
         * completion_date is a String, whereas community_completion_time is an Object.
         */
        public String getCompletion_date() {
            return completion_date;
        }

        public void setCompletion_date(String completion_date) {
            this.completion_date = completion_date;
        }

        private String completion_date;
        /**
         * The coordinates are two separate strings; nothing here parses them, pairs them or checks
         * that both are present.
         */
        private String community_coordinates_x;
        private String community_coordinates_y;
        private Object subway_route;
        private String community_address;
        private Object community_introduced;
        private Object surrounding_facility;
        private Object transportation;
        private Object community_feature;
        private Object community_gate_orientation;
        private Object community_gate;
        private Object school_district_information;
        private Object focus;
        /**
         * building_rules and community_type are int codes whose meanings this class does not
         * define, and both default to 0.
         */
        private int building_rules;
        private int community_type;
        /**
         * district_name, region_district_name and city_name are stored apart from district,
         * region_district, city and the nested related beans; no code here derives one from
         * another.
         */
        private String district_name;
        private String region_district_name;
        private String city_name;
        private String cover_image;
        /**
         * districtRelated and regionDistrictRelated can each be null regardless of the name
         * strings, so check them before calling their getters.
         */
        private DistrictRelatedBean districtRelated;
        private RegionDistrictRelatedBean regionDistrictRelated;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public Object getHousing_property_rights() {
            return housing_property_rights;
        }

        public void setHousing_property_rights(Object housing_property_rights) {
            this.housing_property_rights = housing_property_rights;
        }

        public Object getCommunity_completion_time() {
            return community_completion_time;
        }

        public void setCommunity_completion_time(Object community_completion_time) {
            this.community_completion_time = community_completion_time;
        }

        public Object getCommunity_use() {
            return community_use;
        }

        public void setCommunity_use(Object community_use) {
            this.community_use = community_use;
        }

        public Object getFloor_space() {
            return floor_space;
        }

        public void setFloor_space(Object floor_space) {
            this.floor_space = floor_space;
        }

        public Object getArea_of_structure() {
            return area_of_structure;
        }

        public void setArea_of_structure(Object area_of_structure) {
            this.area_of_structure = area_of_structure;
        }

        public Object getPlanning_and_building() {
            return planning_and_building;
        }

        public void setPlanning_and_building(Object planning_and_building) {
            this.planning_and_building = planning_and_building;
        }

        public Object getPlanning_number() {
            return planning_number;
        }

        public void setPlanning_number(Object planning_number) {
            this.planning_number = planning_number;
        }

        public Object getBuilding_type() {
            return building_type;
        }

        public void setBuilding_type(Object building_type) {
            this.building_type = building_type;
        }

        public Object getLoop_position() {
            return loop_position;
        }

        public void setLoop_position(Object loop_position) {
            this.loop_position = loop_position;
        }

        public Object getProperty_developers() {
            return property_developers;
        }

        public void setProperty_developers(Object property_developers) {
            this.property_developers = property_developers;
        }

        public Object getBuilding_structure() {
            return building_structure;
        }

        public void setBuilding_structure(Object building_structure) {
            this.building_structure = building_structure;
        }

        public Object getOpen_time() {
            return open_time;
        }

        public void setOpen_time(Object open_time) {
            this.open_time = open_time;
        }

        public String getCommunity_coordinates_x() {
            return community_coordinates_x;
        }

        public void setCommunity_coordinates_x(String community_coordinates_x) {
            this.community_coordinates_x = community_coordinates_x;
        }

        public String getCommunity_coordinates_y() {
            return community_coordinates_y;
        }

        public void setCommunity_coordinates_y(String community_coordinates_y) {
            this.community_coordinates_y = community_coordinates_y;
        }

        public Object getSubway_route() {
            return subway_route;
        }

        public void setSubway_route(Object subway_route) {
            this.subway_route = subway_route;
        }

        public String getCommunity_address() {
            return community_address;
        }

        public void setCommunity_address(String community_address) {
            this.community_address = community_address;
        }

        public Object getCommunity_introduced() {
            return community_introduced;
        }

        public void setCommunity_introduced(Object community_introduced) {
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

        public Object getCommunity_feature() {
            return community_feature;
        }

        public void setCommunity_feature(Object community_feature) {
            this.community_feature = community_feature;
        }

        public Object getCommunity_gate_orientation() {
            return community_gate_orientation;
        }

        public void setCommunity_gate_orientation(Object community_gate_orientation) {
            this.community_gate_orientation = community_gate_orientation;
        }

        public Object getCommunity_gate() {
            return community_gate;
        }

        public void setCommunity_gate(Object community_gate) {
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

        public int getBuilding_rules() {
            return building_rules;
        }

        public void setBuilding_rules(int building_rules) {
            this.building_rules = building_rules;
        }

        public int getCommunity_type() {
            return community_type;
        }

        public void setCommunity_type(int community_type) {
            this.community_type = community_type;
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

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public DistrictRelatedBean getDistrictRelated() {
            return districtRelated;
        }

        public void setDistrictRelated(DistrictRelatedBean districtRelated) {
            this.districtRelated = districtRelated;
        }

        public RegionDistrictRelatedBean getRegionDistrictRelated() {
            return regionDistrictRelated;
        }

        public void setRegionDistrictRelated(RegionDistrictRelatedBean regionDistrictRelated) {
            this.regionDistrictRelated = regionDistrictRelated;
        }

        /**
         * Holds only a city_name, stored apart from CommunityBean's own city_name, so the two may
         * differ.
         */
        public static class DistrictRelatedBean extends BaseBean {

            private String city_name;

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }
        }

        /**
         * Holds only region_name with no id, so this class alone cannot match it back to
         * region_district.
         */
        public static class RegionDistrictRelatedBean extends BaseBean {
            private String region_name;

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }
        }
    }
}
