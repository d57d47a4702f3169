/*
 * Empty view contract that TaskBaseFrag implements, adding nothing beyond BaseView.
 */
package com.lorberix.agency.app.module.home.task.base.view;

import framework.mvp1.base.f.BaseView;

public interface ITaskBaseView extends BaseView{
}
