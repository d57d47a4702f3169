package com.lorberix.agency.app.module.myself.guanzhu.fragment;

import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface GuanZhuFragView extends BaseView {
    /**
     * Replaces the list when isReset is true; otherwise appends o.
     */
    void setCollectList(boolean isReset, List<FangYuanEntity> o);
}
