/*
 * Empty view contract for the clew base screen, adding nothing beyond BaseView.
 */
package com.lorberix.agency.app.module.clew.base.view;

import framework.mvp1.base.f.BaseView;

public interface IClewBaseView extends BaseView {

}
