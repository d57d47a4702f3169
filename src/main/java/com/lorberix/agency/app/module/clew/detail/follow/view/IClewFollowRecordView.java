/*
 * Callbacks the follow-record presenter uses to push the record total, as text, and each loaded
 * page of records into the screen.
 */
package com.lorberix.agency.app.module.clew.detail.follow.view;

import com.lorberix.agency.common.bean.FClewFollowRecordBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface IClewFollowRecordView extends BaseView {

    public void setClewFollowRecordListData(boolean ISReset, List<FClewFollowRecordBean> rows);

    public void setTotalCount(String total);
}
