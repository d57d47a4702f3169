/*
 * Holds one phone entry from the phone lookup response. BuyRentPresenter.getPhoneList maps each
 * element of the response's "list" array into this class with fastjson parseArray, which fills the
 * fields through the setters.
 */
package com.lorberix.agency.app.module.custom.buy_rent;

/**
 * 获取真正电话号码实体类
 */
public class CustomerFindNumberBean {

    private String contact_information;
    private String contact_number;
    private String contact_number_hidden;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    /**
     * Declared after its accessors but mapped the same way as the other three fields.
     */
    private String customer_id;
    public String getContact_information() {
        return contact_information;
    }

    public void setContact_information(String contact_information) {
        this.contact_information = contact_information;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getContact_number_hidden() {
        return contact_number_hidden;
    }

    public void setContact_number_hidden(String contact_number_hidden) {
        this.contact_number_hidden = contact_number_hidden;
    }
}
