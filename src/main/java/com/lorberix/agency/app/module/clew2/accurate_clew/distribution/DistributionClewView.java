package com.lorberix.agency.app.module.clew2.accurate_clew.distribution;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface DistributionClewView extends BaseView {

    /**
     * The employees the clue can be assigned to; an empty list when the load failed.
     */
    void setEmployeeList(List<DistributionBean> list);

    /**
     * Called once the server has assigned the clue.
     */
    void distributionSuccess();
}
