/*
 * Callback through which the presenter hands the fetched list to the screen.
 */
package com.lorberix.agency.app.module.house.selectLou;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface SelectLouView extends BaseView {

    void setBuildingData(List<LouDongEntity> data);

}
