/*
 * View contract for the detail info screen, fed by DetailInfoPresenter with local call records and
 * follow-ups.
 */
package com.lorberix.agency.app.module.house.detail.detailinfo;

import com.lorberix.agency.common.bean.FHouseCallRecordBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface DetailInfoView extends BaseView {

    void setHouseCallRecordList(List<FHouseCallRecordBean> datas);

    void setFollowUpList(List<FollowUpBean> rows, int total);
}
