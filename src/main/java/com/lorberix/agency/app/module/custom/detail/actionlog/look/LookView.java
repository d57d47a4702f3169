/*
 * Receives one page of records; isReset true means replace the list, false means append.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.look;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface LookView extends BaseView {
    void LookList(List<LookBean> list,boolean isReset);
}
