/*
 * Empty view contract extending BaseView; TCustomInfoFrag implements it and its presenter is typed
 * to it.
 */
package com.lorberix.agency.app.module.clew.transform.custom.info;

import framework.mvp1.base.f.BaseView;

public interface ITCustomInfoView extends BaseView {

}
