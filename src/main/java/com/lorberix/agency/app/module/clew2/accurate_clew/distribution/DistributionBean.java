package com.lorberix.agency.app.module.clew2.accurate_clew.distribution;

import framework.mvp1.base.bean.BaseBean;

/**
 * One employee of the manager's store to whom a clue can be assigned, as listed by
 * clue.MemberEntrust/employee and clue.MemberClue/employee.
 */
public class DistributionBean extends BaseBean {

    private String id;
    private String employee_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }
}
