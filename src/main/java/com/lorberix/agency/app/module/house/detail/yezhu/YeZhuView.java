package com.lorberix.agency.app.module.house.detail.yezhu;

import framework.mvp1.base.f.BaseView;

public interface YeZhuView extends BaseView {

}
