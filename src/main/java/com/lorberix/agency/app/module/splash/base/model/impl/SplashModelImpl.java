/*
 * Empty ISplashModel implementation that SplashPresenter installs as its model.
 */
package com.lorberix.agency.app.module.splash.base.model.impl;

import com.lorberix.agency.app.module.splash.base.model.ISplashModel;

public class SplashModelImpl implements ISplashModel {
}
