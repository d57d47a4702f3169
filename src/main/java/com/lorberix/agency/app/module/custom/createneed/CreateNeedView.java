/*
 * Contract the presenter uses to hand aspect options to the screen; CreateNeedAct implements it.
 */
package com.lorberix.agency.app.module.custom.createneed;

import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface CreateNeedView extends BaseView {
    void setAspectList(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list);
}
