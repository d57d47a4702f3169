/*
 * Callbacks the follow presenter uses to push the total count and a page of rows, which are
 * replaced or appended according to isReset.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.follow;

import com.lorberix.agency.common.bean.FClewFollowRecordBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface HouseClewFollowView extends BaseView {
    void setTotalCount(String count);

    void setClewFollowRecordListData(boolean isReset, List<FClewFollowRecordBean> datas);
}
