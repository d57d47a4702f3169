/*
 * Declares three view callbacks: one takes a list of dictionary option items, the other two take
 * one string each.
 */
package com.lorberix.agency.app.module.custom.detail.base;

import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface CustomDetailView extends BaseView {
    void setStatus(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> configOptions);

    void editStatusSuccese(String s);

    void changeTypeSuccese(String id);
}
