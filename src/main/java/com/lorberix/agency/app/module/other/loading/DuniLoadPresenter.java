package com.lorberix.agency.app.module.other.loading;

import framework.mvp1.base.f.BasePresent;

/**
 * 备注：ACTIVITY模块的代理层
 */
public class DuniLoadPresenter extends BasePresent<IDuniLoadView, IDuniLoadModel> {
}
