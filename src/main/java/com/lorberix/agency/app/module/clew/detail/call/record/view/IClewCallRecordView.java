/*
 * View contract through which the call record presenter hands over the count, pages of records and
 * upload success.
 */
package com.lorberix.agency.app.module.clew.detail.call.record.view;

import com.lorberix.agency.common.bean.FClewCallRecordBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface IClewCallRecordView extends BaseView {

    void setClewCallRecordSize(String size);
    /**
     * isrefesh true means the list is a fresh first page; false means it is a further page to
     * append.
     */
    void setClewCallRecordData(boolean isrefesh,List<FClewCallRecordBean> list);

    void uploadSuccess();
}
