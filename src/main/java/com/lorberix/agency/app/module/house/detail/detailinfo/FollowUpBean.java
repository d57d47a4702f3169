/*
 * Plain data holder for one follow-up entry on the house detail screen, carrying its content,
 * label id and label text, the house it belongs to, a top flag, a role id and two timestamps.
 * Every field is a String with a matching getter and setter and no validation or conversion, so
 * values come back exactly as they were set.
 */
package com.lorberix.agency.app.module.house.detail.detailinfo;

import framework.mvp1.base.bean.BaseBean;

public class FollowUpBean extends BaseBean {

    private String id;                    //id
    private String follow_up_content;     //跟进内容
    private String follow_up_label;       //跟进标签id
    private String follow_up_label_text;  //跟进标签名称
    private String housing_id;            //房源id
    /**
     * Stored as a String, so whatever flag value is set is kept as text with no conversion.
     */
    private String is_top;                //是否置顶
    private String role_id;               //角色id
    /**
     * Both timestamps are plain strings; this class applies no parsing or format to them.
     */
    private String create_time;
    private String update_time;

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

    public String getHousing_id() {
        return housing_id;
    }

    public void setHousing_id(String housing_id) {
        this.housing_id = housing_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getFollow_up_label_text() {
        return follow_up_label_text;
    }

    public void setFollow_up_label_text(String follow_up_label_text) {
        this.follow_up_label_text = follow_up_label_text;
    }
}
