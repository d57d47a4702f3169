/*
 * Search-screen presenter; the activity uses inherited BasePresent.doCommRequest.
 */
package com.lorberix.agency.app.module.search.commomtx;

import framework.mvp1.base.f.BasePresent;

public class CommTxSearchPresenter extends BasePresent<ICommTxSearchView, ICommTxSearchModel> {

}
