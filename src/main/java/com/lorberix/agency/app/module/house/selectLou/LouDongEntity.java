/*
 * Serializable record for one building, unit or room row returned by the list request. The
 * selection screen shows and filters on one of its three name fields, and passes whole instances
 * between screens as intent extras. Every field has a plain getter and setter. toString, equals
 * and hashCode all read the same twelve fields through those getters, so a new field must be added
 * to all three to keep equal objects hashing alike.
 */
package com.lorberix.agency.app.module.house.selectLou;

import java.io.Serializable;

/**
 * Implements Serializable because instances travel through Intent.putExtra and come back through
 * getSerializableExtra, so any field added here must itself be serializable.
 */
public class LouDongEntity implements Serializable {

    /**
     * Kept as text; the selection screen copies it with + "" and sends it as the id of the next
     * list request, so a building's id becomes the query key for its units.
     */
    private String id;
    private String create_time;
    private String update_time;
    /**
     * Declared as Object, so its runtime type comes from the JSON parser, and equality and hashing
     * defer to whatever equals and hashCode that type has.
     */
    private Object delete_time;
    private Integer community_id;
    private String building_name;
    private String building_completed_time;
    private Integer building_elevator_count;
    /**
     * Like delete_time, both coordinates are untyped Object values, compared and hashed by their
     * own runtime equals and hashCode.
     */
    private Object building_coordinates_x;
    private Object building_coordinates_y;
    /**
     * Only one of building_name, unit_name and room_name is shown per screen, chosen by the
     * screen's type; the other two are ignored there.
     */
    private String unit_name;
    private String room_name;

    @Override
    public String toString() {
        // Reads through the getters rather than the fields, so a subclass that overrides a getter
        // changes the printed value too; null fields print as the text null.
        return "LouDongEntity(id=" + this.getId() + ", create_time=" + this.getCreate_time() + ", update_time=" + this.getUpdate_time() + ", delete_time=" + this.getDelete_time() + ", community_id=" + this.getCommunity_id() + ", building_name=" + this.getBuilding_name() + ", building_completed_time=" + this.getBuilding_completed_time() + ", building_elevator_count=" + this.getBuilding_elevator_count() + ", building_coordinates_x=" + this.getBuilding_coordinates_x() + ", building_coordinates_y=" + this.getBuilding_coordinates_y() + ", unit_name=" + this.getUnit_name() + ", room_name=" + this.getRoom_name() + ")";
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Object getDelete_time() {
        return this.delete_time;
    }

    public void setDelete_time(Object delete_time) {
        this.delete_time = delete_time;
    }

    public Integer getCommunity_id() {
        return this.community_id;
    }

    public void setCommunity_id(Integer community_id) {
        this.community_id = community_id;
    }

    public String getBuilding_name() {
        return this.building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getBuilding_completed_time() {
        return this.building_completed_time;
    }

    public void setBuilding_completed_time(String building_completed_time) {
        this.building_completed_time = building_completed_time;
    }

    public Integer getBuilding_elevator_count() {
        return this.building_elevator_count;
    }

    public void setBuilding_elevator_count(Integer building_elevator_count) {
        this.building_elevator_count = building_elevator_count;
    }

    public Object getBuilding_coordinates_x() {
        return this.building_coordinates_x;
    }

    public void setBuilding_coordinates_x(Object building_coordinates_x) {
        this.building_coordinates_x = building_coordinates_x;
    }

    public Object getBuilding_coordinates_y() {
        return this.building_coordinates_y;
    }

    public void setBuilding_coordinates_y(Object building_coordinates_y) {
        this.building_coordinates_y = building_coordinates_y;
    }

    public String getUnit_name() {
        return this.unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getRoom_name() {
        return this.room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof test already rejects null, so the field checks below never see a null
        // other.
        if (!(o instanceof LouDongEntity)) return false;
        final LouDongEntity other = (LouDongEntity) o;
        // Asks the other object whether it accepts this class as an equal, so a subclass that
        // narrows canEqual keeps equals symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field uses the same null-safe pattern: two nulls match, a null against a non-null
        // fails, otherwise the value's equals decides, and the first mismatch returns false.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$create_time = this.getCreate_time();
        final Object other$create_time = other.getCreate_time();
        if (this$create_time == null ? other$create_time != null : !this$create_time.equals(other$create_time))
            return false;
        final Object this$update_time = this.getUpdate_time();
        final Object other$update_time = other.getUpdate_time();
        if (this$update_time == null ? other$update_time != null : !this$update_time.equals(other$update_time))
            return false;
        final Object this$delete_time = this.getDelete_time();
        final Object other$delete_time = other.getDelete_time();
        if (this$delete_time == null ? other$delete_time != null : !this$delete_time.equals(other$delete_time))
            return false;
        final Object this$community_id = this.getCommunity_id();
        final Object other$community_id = other.getCommunity_id();
        if (this$community_id == null ? other$community_id != null : !this$community_id.equals(other$community_id))
            return false;
        final Object this$building_name = this.getBuilding_name();
        final Object other$building_name = other.getBuilding_name();
        if (this$building_name == null ? other$building_name != null : !this$building_name.equals(other$building_name))
            return false;
        final Object this$building_completed_time = this.getBuilding_completed_time();
        final Object other$building_completed_time = other.getBuilding_completed_time();
        if (this$building_completed_time == null ? other$building_completed_time != null : !this$building_completed_time.equals(other$building_completed_time))
            return false;
        final Object this$building_elevator_count = this.getBuilding_elevator_count();
        final Object other$building_elevator_count = other.getBuilding_elevator_count();
        if (this$building_elevator_count == null ? other$building_elevator_count != null : !this$building_elevator_count.equals(other$building_elevator_count))
            return false;
        final Object this$building_coordinates_x = this.getBuilding_coordinates_x();
        final Object other$building_coordinates_x = other.getBuilding_coordinates_x();
        if (this$building_coordinates_x == null ? other$building_coordinates_x != null : !this$building_coordinates_x.equals(other$building_coordinates_x))
            return false;
        final Object this$building_coordinates_y = this.getBuilding_coordinates_y();
        final Object other$building_coordinates_y = other.getBuilding_coordinates_y();
        if (this$building_coordinates_y == null ? other$building_coordinates_y != null : !this$building_coordinates_y.equals(other$building_coordinates_y))
            return false;
        final Object this$unit_name = this.getUnit_name();
        final Object other$unit_name = other.getUnit_name();
        if (this$unit_name == null ? other$unit_name != null : !this$unit_name.equals(other$unit_name)) return false;
        final Object this$room_name = this.getRoom_name();
        final Object other$room_name = other.getRoom_name();
        if (this$room_name == null ? other$room_name != null : !this$room_name.equals(other$room_name)) return false;
        // Reached only when all twelve fields matched.
        return true;
    }

    /**
     * Hook for subclasses: one that adds state overrides this to require its own type, so a plain
     * LouDongEntity then compares unequal to it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LouDongEntity;
    }

    @Override
    public int hashCode() {
        // Folds each field into the running result with the prime 59, in the same order equals
        // checks them, so equal objects get equal hashes; int arithmetic wraps on overflow without
        // error.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // A null field contributes 43 in place of a hash: with id null, result becomes 1 * 59 + 43
        // = 102, and a null create_time next gives 102 * 59 + 43 = 6061.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $create_time = this.getCreate_time();
        result = result * PRIME + ($create_time == null ? 43 : $create_time.hashCode());
        final Object $update_time = this.getUpdate_time();
        result = result * PRIME + ($update_time == null ? 43 : $update_time.hashCode());
        final Object $delete_time = this.getDelete_time();
        result = result * PRIME + ($delete_time == null ? 43 : $delete_time.hashCode());
        final Object $community_id = this.getCommunity_id();
        result = result * PRIME + ($community_id == null ? 43 : $community_id.hashCode());
        final Object $building_name = this.getBuilding_name();
        result = result * PRIME + ($building_name == null ? 43 : $building_name.hashCode());
        final Object $building_completed_time = this.getBuilding_completed_time();
        result = result * PRIME + ($building_completed_time == null ? 43 : $building_completed_time.hashCode());
        final Object $building_elevator_count = this.getBuilding_elevator_count();
        result = result * PRIME + ($building_elevator_count == null ? 43 : $building_elevator_count.hashCode());
        final Object $building_coordinates_x = this.getBuilding_coordinates_x();
        result = result * PRIME + ($building_coordinates_x == null ? 43 : $building_coordinates_x.hashCode());
        final Object $building_coordinates_y = this.getBuilding_coordinates_y();
        result = result * PRIME + ($building_coordinates_y == null ? 43 : $building_coordinates_y.hashCode());
        final Object $unit_name = this.getUnit_name();
        result = result * PRIME + ($unit_name == null ? 43 : $unit_name.hashCode());
        final Object $room_name = this.getRoom_name();
        result = result * PRIME + ($room_name == null ? 43 : $room_name.hashCode());
        // After wrapping the result may be negative, which hash-based collections accept.
        return result;
    }
}
