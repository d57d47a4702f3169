/*
 * Callback through which FollowUpPresenter hands the parsed detail to the fragment.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.followup;

import framework.mvp1.base.f.BaseView;

public interface FollowUpView extends BaseView {
    void setCustomDetail(CustomDetailBean customDetailBean);
}
