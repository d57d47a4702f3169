/*
 * View contract for the house screen, adding nothing to BaseView.
 */
package com.lorberix.agency.app.module.house.base;

import framework.mvp1.base.f.BaseView;

public interface IHouseBaseView extends BaseView {

}
