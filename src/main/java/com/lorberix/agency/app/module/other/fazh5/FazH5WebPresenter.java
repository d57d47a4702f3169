/*
 * Empty presenter that fills the presenter slot for FazH5WebAct.
 */
package com.lorberix.agency.app.module.other.fazh5;

import framework.mvp1.base.f.BasePresent;

public class FazH5WebPresenter extends BasePresent<IFazH5WebView, IFazH5WebModel> {

}
