/*
 * Declares the two callbacks NewHouseDetailPresenter invokes: the loaded detail, and a completed
 * collect.
 */
package com.lorberix.agency.app.module.house.base.newhouse.detail;

import framework.mvp1.base.f.BaseView;

public interface NewHouseDetailView extends BaseView {


    public void setNewHouse(NewHouseDetailBean resp);

    public void collectSuccese();

}
