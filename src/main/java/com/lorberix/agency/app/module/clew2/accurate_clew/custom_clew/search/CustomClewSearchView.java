/*
 * Callbacks the presenter uses to give the search screen its source options and each page of
 * leads, either replacing the rows or appended to them.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.search;

import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface CustomClewSearchView extends BaseView {
    void setSource(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list);

    void setCustomClewList(boolean isRefresh, List<CustomClewListBean> list);
}
