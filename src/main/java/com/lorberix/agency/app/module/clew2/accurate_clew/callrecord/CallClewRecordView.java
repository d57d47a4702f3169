/*
 * Callbacks through which the call-record presenter delivers list pages, replaced on refresh or
 * appended otherwise, and reports a saved upload.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.callrecord;

import com.lorberix.agency.common.bean.FClewCallRecordBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface CallClewRecordView extends BaseView {
    void setClewCallRecordData(boolean isRefresh, List<FClewCallRecordBean> list);

    void uploadSuccess();

}
