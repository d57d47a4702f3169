package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoqx;

import android.os.Bundle;

import com.lorberix.agency.app.module.house.base.searchxq.SearchXqAct;
import com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoesf.HaibaoSearchEsfAct;

/**
 * Community picker of the poster house search: the same search as SearchXqAct, but choosing a
 * community opens HaibaoSearchEsfAct with the community name, the transaction type ("type") and
 * the poster id ("billId") this screen was started with.
 */
public class HaibaoSearchXqAct extends SearchXqAct {

    @Override
    public void gotoActivity(Class<?> cls, boolean finishSelf, Bundle bundle) {
        bundle.putString("billId", getIntent().getStringExtra("billId"));
        super.gotoActivity(HaibaoSearchEsfAct.class, finishSelf, bundle);
    }
}
