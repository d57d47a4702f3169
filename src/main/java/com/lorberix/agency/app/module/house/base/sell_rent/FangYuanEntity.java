/*
 * Holds one housing listing for sale or rent as a plain data object. Lombok generates accessors,
 * equals, hashCode and toString for the top-level class and for most nested beans. The nested
 * static classes carry the related district, region, price, rent, community, building, unit, room,
 * image, owner, maintenance and key records. The only hand-written logic is choosing a display
 * image and the short toString overrides of three location beans, which make a printed listing
 * show its building, unit and room by name only.
 */
package com.lorberix.agency.app.module.house.base.sell_rent;

import framework.mvp1.base.bean.BaseBean;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Data
@ToString
public class FangYuanEntity extends BaseBean {

    private String share_desc;
    private String is_collection;
    private String id;
    private String create_time;
    private String update_time;
    /**
     * delete_time, loce_disk and the other fields typed Object have no declared type, so code that
     * reads them must check or cast the value before use.
     */
    private Object delete_time;
    private String property_type;
    private String sell_title;
    private String rent_title;
    private String shared_state;
    private String transaction_type;
    private String housing_condition;
    private String housing_purposes;
    private String community_information_id;
    private String building_manage_id;
    private String unit_manage_id;
    private String room_manage_id;
    private String room;
    private String hall;
    private String bathroom;
    private String kitchen;
    private String balcony;
    private String building_area;
    private String set_inside_floor_area;
    private String checking_time;
    private String floor_type;
    private String carport;
    private String level_of_housing;
    private String decoration;
    private String aspect;
    private String source;
    private String current_situation;
    private String hot;
    private Object loce_disk;
    private String housing_number;
    private String cover_image;
    private String take_look_count;
    private String building_name;
    private String listed_time;
    private String aspect_text;
    private String entry_person;
    private DistrictBean district;
    private RegionDistrictBean regionDistrict;
    private SellingPriceBean sellingPrice;
    private RentBean rent;
    private CommunityInformationBean communityInformation;
    private UnitManageBean unitManage;
    private RoomManageBean roomManage;
    private String house_type;
    private String maintenance_time;
    private String transaction_type_name;
    private List<String> housing_label;
    private List<String> housing_label_text;
    private List<HousingImageManageBean> housingImageManage;
    private BuildingManageBean buildingManage;
    private OwnerRelatedBean ownerRelated;
    private List<OwnerInformationBean> ownerInformation;
    private RentalMaintenanceBean rentalMaintenance;
    private KeyInformationBean keyInformation;
    private String share_url;
    private String housing_purposes_text;
    private String decoration_text;
    private String floor_type_text;

    /**
     * Cover image if set, otherwise the first housing image, otherwise an empty string.
     */
    public String getShowImage() {
        // Starts as an empty string so that a listing with neither a cover nor images still yields
        // a non-null value.
        String showImage = "";
        if (!ToolUtils.isNull(cover_image)) {
            showImage = cover_image;
        } else {
            // A null list and an empty list both fall through to the empty string; only index 0 is
            // read, so the order of the images decides which one is shown.
            if (housingImageManage != null && housingImageManage.size() > 0) {
                // Reads the nested private field directly, which Java allows within one top-level
                // class; if that first entry's image is null, null is returned instead of the
                // empty string.
                showImage = housingImageManage.get(0).image;
            }
        }
        return showImage;
    }

    @Getter
    @Setter
    public static class KeyInformationBean extends BaseBean {
        private String is_borrow;
    }

    @Data
    @ToString
    public static class RentalMaintenanceBean extends BaseBean{

        private String rent_way;
        private String housing_deposit;
        private String housing_deposit_text;
    }

    @Data
    @ToString
    public static class OwnerInformationBean extends BaseBean{
        private String owner_name;
        private String owner_mobile_phone_number;
        private String hide_owner_mobile_phone_number;
        private String sex_text;
    }

    @Data
    @ToString
    public static class OwnerRelatedBean extends  BaseBean{

        private String the_only_real_estate;
    }

    @Data
    @ToString
    public static class BuildingManageBean extends BaseBean {

        private String id;
        private String create_time;
        private String update_time;
        private Object delete_time;
        private String community_id;
        private String building_name;
        private String building_completed_time;
        private String building_elevator_count;
        /**
         * Building coordinates are typed Object, while the community coordinates are Strings, so
         * code that compares or plots the two needs separate handling for each.
         */
        private Object building_coordinates_x;
        private Object building_coordinates_y;

        @Override
        public String toString() {
            return building_name;
        }
    }

    @Data
    @ToString
    public static class HousingImageManageBean extends BaseBean{

        private String id;
        private String create_time;
        private String update_time;
        private Object delete_time;
        private Object image_type;
        private String image;
        private String housing_id;
    }

    @Data
    @ToString
    public static class RoomManageBean extends BaseBean{

        private String id;
        private Object create_time;
        private Object update_time;
        private Object delete_time;
        private String community_id;
        private String room_name;
        private String floor;
        private String building_id;
        private String unit_id;

        @Override
        public String toString() {
            return room_name;
        }

    }

    @Data
    @ToString
    public static class UnitManageBean extends BaseBean{

        private String id;
        private String create_time;
        private String update_time;
        private Object delete_time;
        private String community_id;
        private String unit_name;
        private String highest_floor;
        private String elevator;
        private String households;
        private String entrance_guard;
        private String building_id;

        /**
         * The unit prints as unit_name alone for the same reason, so a listing's string form names
         * its building, unit and room without their ids.
         */
        @Override
        public String toString() {
            return unit_name;
        }

    }

    @Data
    @ToString
    public static class CommunityInformationBean extends BaseBean{

        private String id;
        private String create_time;
        private String update_time;
        private Object delete_time;
        private String community_name;
        private String city;
        private String district;
        private String region_district;
        private String community_another_name;
        private String housing_property_rights;
        private String community_completion_time;
        private String community_use;
        private String floor_space;
        private String area_of_structure;
        private String planning_and_building;
        private String planning_number;
        private String building_type;
        private String loop_position;
        private String property_developers;
        private String building_structure;
        private String open_time;
        private String completion_date;
        /**
         * Coordinates are kept as Strings, so any numeric use such as distance or map placement
         * needs parsing first, and an unparsable value has to be handled by the caller.
         */
        private String community_coordinates_x;
        private String community_coordinates_y;
        private String community_address;
        private String community_introduced;
        private String surrounding_facility;
        private String transportation;
        private String community_feature;
        private String community_gate_orientation;
        private String community_gate;
        private Object school_district_information;
        private Object focus;
        private String cover_image;

    }

    @Data
    @ToString
    public  static  class RentBean extends BaseBean{

        private String id;
        private String create_time;
        private String update_time;
        private Object delete_time;
        private String price;
        /**
         * min is a String here but an Object in SellingPriceBean, so code that handles both price
         * beans cannot read the two fields the same way.
         */
        private String min;
        private Object reason;
        private String housing_id;


    }

    @Data
    @ToString
    public static class SellingPriceBean extends BaseBean{

        private String id;
        private String create_time;
        private String update_time;
        private Object delete_time;
        private String price;
        /**
         * Typed Object, unlike the String min in RentBean; cast or check it before any arithmetic.
         */
        private Object min;
        private Object reason;
        private String housing_id;
        private String unit_price;

    }

    @Data
    @ToString
    public static class RegionDistrictBean extends  BaseBean{

        private String id;
        private String create_time;
        private String update_time;
        private Object delete_time;
        private String region_name;
        /**
         * Region code and the coordinate and host fields are typed Object, so the same
         * check-before-cast rule applies when reading them.
         */
        private Object region_code;
        private Object district_lat;
        private Object district_lon;
        private Object district_host;
        private String city_id;

    }

    @Data
    @ToString
    public static class DistrictBean extends  BaseBean{

        private String id;
        private String create_time;
        private String update_time;
        private Object delete_time;
        private String city_name;
        private String city_code;
        private String city_initial;
        private String city_pid;

    }

}
