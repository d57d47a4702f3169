package com.lorberix.agency.app.module.house.detail.yezhu;

import framework.mvp1.base.f.BasePresent;

public class YeZhuPresenter extends BasePresent<YeZhuView, YeZhuMdoel> {
}
