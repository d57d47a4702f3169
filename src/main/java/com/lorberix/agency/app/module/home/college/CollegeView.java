package com.lorberix.agency.app.module.home.college;

import framework.mvp1.base.f.BaseView;

/**
 * View contract of the business school tab.
 */
public interface CollegeView extends BaseView {
    /**
     * Receives the whole index (banners, video sections, article sections) after a load or refresh.
     */
    void setCollegeIndex(CollegeIndexBean collegeIndexBean);
}
