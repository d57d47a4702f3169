/*
 * Callbacks the presenter uses to hand the activity list pages and source options.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.search;

import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface HouseClewSearchView extends BaseView {
    /**
     * isRefresh true replaces the shown rows; false appends to them.
     */
    void  setHouseClewList(boolean isRefresh,List<HouseClewListBean> data);
    void  setSource(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> data);
}
