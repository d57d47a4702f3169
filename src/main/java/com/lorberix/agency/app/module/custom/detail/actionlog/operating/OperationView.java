/*
 * Callback contract through which the presenter delivers a page of entries and whether it replaces
 * the list.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.operating;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface OperationView extends BaseView {
    void setOperation(List<OperationBean> rep_bean,boolean isRset);
}
