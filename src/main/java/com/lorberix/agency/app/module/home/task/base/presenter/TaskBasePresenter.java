/*
 * Presenter with no members of its own; everything it does comes from BasePresent, typed to
 * ITaskBaseView and ITaskBaseModel.
 */
package com.lorberix.agency.app.module.home.task.base.presenter;

import com.lorberix.agency.app.module.home.task.base.model.ITaskBaseModel;
import com.lorberix.agency.app.module.home.task.base.view.ITaskBaseView;

import framework.mvp1.base.f.BasePresent;

public class TaskBasePresenter  extends BasePresent<ITaskBaseView,ITaskBaseModel>{
}
