/*
 * View contract for CustomBaseFrag; adds no methods beyond BaseView.
 */
package com.lorberix.agency.app.module.custom.base;

import framework.mvp1.base.f.BaseView;

public interface ICustomBaseView extends BaseView {
}
