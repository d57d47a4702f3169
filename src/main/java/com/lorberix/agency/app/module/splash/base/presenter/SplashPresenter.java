/*
 * Presenter for the splash screen, typed on ISplashView and ISplashModel through BasePresent. It
 * fills the inherited model field with a SplashModelImpl when constructed.
 */
package com.lorberix.agency.app.module.splash.base.presenter;

import com.lorberix.agency.app.module.splash.base.model.ISplashModel;
import com.lorberix.agency.app.module.splash.base.model.impl.SplashModelImpl;
import com.lorberix.agency.app.module.splash.base.view.ISplashView;

import framework.mvp1.base.f.BasePresent;

public class SplashPresenter extends BasePresent <ISplashView , ISplashModel> {
	
	public SplashPresenter() {
		model = new SplashModelImpl() ;
	}
}
