/*
 * Callback through which the presenter delivers a page of rows, flagged as either a reset or an
 * append.
 */
package com.lorberix.agency.app.module.myself.guanzhu.newhousecollectfrag;

import com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou.NewHouseBean;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface NewHouseCollectView extends BaseView {
    void setCollectList(boolean isRset, List<NewHouseBean> rows);
}
