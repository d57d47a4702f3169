/*
 * Empty presenter; the detail screen loads no data through it.
 */
package com.lorberix.agency.app.module.house.fangpan.detail;

import framework.mvp1.base.f.BasePresent;

public class FangPanDetailPresenter extends BasePresent<FangPanDetailView, FangPanDetailModel> {
}
