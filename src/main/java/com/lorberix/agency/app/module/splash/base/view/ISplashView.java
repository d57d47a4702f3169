/*
 * View contract for the splash presenter; it adds nothing to BaseView.
 */
package com.lorberix.agency.app.module.splash.base.view;

import framework.mvp1.base.f.BaseView;

public interface ISplashView extends BaseView {
	
	}
