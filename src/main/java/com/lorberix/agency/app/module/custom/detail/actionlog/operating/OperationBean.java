/*
 * Plain holder for one entry of a customer's operation log, filled by fastjson from the response
 * array in OperationPresenter and shown by OperationFrag. Every field is a String, including the
 * timestamp, so the code does no parsing or formatting of its own.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.operating;

public class OperationBean {

    /**
     * The snake_case names follow the setter names, which fastjson uses to match JSON keys, so
     * renaming a setter changes which key fills the field.
     */
    private String operation_type;
    private String data_name;
    private String original_data;
    private String changed_data;
    private String user_name;
    private String operation_com;

    /**
     * Shown as received, with ":" appended by the fragment.
     */
    private String create_time;

    public String getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(String operation_type) {
        this.operation_type = operation_type;
    }

    /**
     * Only this getter and getCreate_time are read by the list rows. The other fields are carried
     * but not displayed.
     */
    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public String getOriginal_data() {
        return original_data;
    }

    public void setOriginal_data(String original_data) {
        this.original_data = original_data;
    }

    public String getChanged_data() {
        return changed_data;
    }

    public void setChanged_data(String changed_data) {
        this.changed_data = changed_data;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOperation_com() {
        return operation_com;
    }

    public void setOperation_com(String operation_com) {
        this.operation_com = operation_com;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
