package com.lorberix.agency.app.module.other.fazh5;

import framework.mvp1.base.f.BaseView;

/**
 * View contract of the H5 host screen; adds nothing to BaseView.
 */
public interface IFazH5WebView extends BaseView {
}
