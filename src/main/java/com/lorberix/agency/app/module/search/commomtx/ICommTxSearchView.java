/*
 * View contract for the search screen, adding nothing beyond BaseView.
 */
package com.lorberix.agency.app.module.search.commomtx;

import framework.mvp1.base.f.BaseView;

public interface ICommTxSearchView extends BaseView {
}
