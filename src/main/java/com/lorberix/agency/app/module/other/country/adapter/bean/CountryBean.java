package com.lorberix.agency.app.module.other.country.adapter.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * One country of the country list: its id, dialling code (area code sent with a mobile number),
 * Chinese and English names, and first_name, the letter (or "common" label) it is listed under.
 */
public class CountryBean extends BaseBean {

    private String id;
    private String code;
    private String chinese;
    private String name;
    private String first_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }
}
