/*
 * Plain bean, not ORM-mapped, for one follow-up record of a clue. It holds a label, content,
 * create/update/delete times, top flag, type, and entrust and employee ids and names.
 * GET_CLEW_FOLLLOW_RECORD_RES names it as its page item type. All fields are private Strings.
 */
package com.lorberix.agency.common.bean;

import framework.mvp1.base.bean.BaseBean;

public class FClewFollowRecordBean extends BaseBean {


    /**
     * Server-side id as text, unlike the integer _id of the ORMLite call-record beans.
     */
    private String id;
    private String create_time;
    private String update_time;
    private String delete_time;
    private String follow_up_label;
    private String follow_up_content;
    private String clue_id;
    /**
     * Top flag held as a String rather than a boolean; no values are checked here.
     */
    private String is_top;
    private String entrust_id;
    private String type;
    private String employee_id;
    private String entrust_name;
    private String employee_name;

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

    /**
     * Return type is Object while the field and setter use String, so callers must cast or call
     * toString to use the value.
     */
    public Object getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getFollow_up_label() {
        return follow_up_label;
    }

    public void setFollow_up_label(String follow_up_label) {
        this.follow_up_label = follow_up_label;
    }

    public String getFollow_up_content() {
        return follow_up_content;
    }

    public void setFollow_up_content(String follow_up_content) {
        this.follow_up_content = follow_up_content;
    }

    public String getClue_id() {
        return clue_id;
    }

    public void setClue_id(String clue_id) {
        this.clue_id = clue_id;
    }

    /**
     * Also returns Object over a String field; a null flag comes back as null.
     */
    public Object getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    /**
     * Object-typed getter over a String field, matching getDelete_time and getEmployee_id.
     */
    public Object getEntrust_id() {
        return entrust_id;
    }

    public void setEntrust_id(String entrust_id) {
        this.entrust_id = entrust_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns Object although only a String can be stored, so a cast to String is always valid
     * when non-null.
     */
    public Object getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getEntrust_name() {
        return entrust_name;
    }

    public void setEntrust_name(String entrust_name) {
        this.entrust_name = entrust_name;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }
}
