/*
 * Callback through which the presenter hands a page of listing rows back; reset true replaces the
 * shown rows.
 */
package com.lorberix.agency.app.module.house.base.searchesf;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface SearchEsfView extends BaseView {
    void setFangyuanListData(boolean reset, List<FangYuanEntity> rows);

}
