/*
 * Fragment shell that ties ITaskBaseView to a TaskBasePresenter under MvpFrag. It supplies the
 * presenter, the layout resource and a context, and its four lifecycle hooks are left empty.
 */
package com.lorberix.agency.app.module.home.task.base;

import android.content.Context;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.task.base.model.ITaskBaseModel;
import com.lorberix.agency.app.module.home.task.base.presenter.TaskBasePresenter;
import com.lorberix.agency.app.module.home.task.base.view.ITaskBaseView;

import framework.mvp1.base.f.MvpFrag;

public class TaskBaseFrag extends MvpFrag<ITaskBaseView, ITaskBaseModel, TaskBasePresenter> implements ITaskBaseView
{
    @Override
    public TaskBasePresenter initPresenter()
    {
        return new TaskBasePresenter();
    }
    @Override
    public int setR_Layout() {
        return R.layout.frag_taskbase;
    }

    @Override
    public Context getMContext()
    {
        // The context comes from the fragment itself, so it is null while the fragment is not
        // attached.
        return getContext();
    }
    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWakeBussiness() {

    }
}
