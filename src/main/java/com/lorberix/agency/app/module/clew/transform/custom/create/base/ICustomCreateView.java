/*
 * Callbacks the presenter makes into the screen: after reading the intent, when the customer type
 * changes, when dictionary lists arrive, and after a successful create.
 */
package com.lorberix.agency.app.module.clew.transform.custom.create.base;

import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface ICustomCreateView extends BaseView {
    void showClewInfo();

    void showCustomEtypeView();//显示不同的客户类型的视图

    void showStarRating(List<DataDictionaryPickerUtils.ConfigOption> starRatings);

    void showWTLX(List<DataDictionaryPickerUtils.ConfigOption> options);

    void createResult(boolean isSuccess);
}
