/*
 * Callbacks through which the call-record presenter delivers a page of records with the total
 * count, and reports a finished upload.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.calldetailrecord;

import com.lorberix.agency.common.bean.FClewCallRecordBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface CallClewDetailRecordView extends BaseView {
    /**
     * FreshOrLoad true means replace the rows and false means append them; callRecordSize is the
     * clue's stored total.
     */
    void setClewCallRecordData(boolean FreshOrLoad, List<FClewCallRecordBean> clewCallRecordBeans, long callRecordSize);

    void uploadSuccess();
}
