package com.lorberix.agency.common.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * One row of a clue list (clue.memberClue / clue.MemberEntrust list pages): the clue's id, the
 * person's name, the entrust type text and the last change time.
 */
public class FClewListBean extends BaseBean {

    private String id;
    private String real_name;
    private String type_text;
    private String change_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }
}
