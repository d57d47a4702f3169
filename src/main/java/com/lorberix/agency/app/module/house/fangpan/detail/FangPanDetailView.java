/*
 * View contract that adds nothing beyond BaseView.
 */
package com.lorberix.agency.app.module.house.fangpan.detail;

import framework.mvp1.base.f.BaseView;

public interface FangPanDetailView  extends BaseView {
}
