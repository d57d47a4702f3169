/*
 * The single callback through which the presenter hands the fragment the customer's call records.
 */
package com.lorberix.agency.app.module.custom.detail.callrecord;

import com.lorberix.agency.common.bean.FCustomCallRecordBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface CallRecordView extends BaseView {


    void setCustomCallRecordList(List<FCustomCallRecordBean> fCustomCallRecordBeans);
}
