/*
 * Receives the image type options shown as selectable cells in the edit screen's grid.
 */
package com.lorberix.agency.app.module.pic.editpic;

import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface EditPicView extends BaseView {
    void setImageType(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list);
}
