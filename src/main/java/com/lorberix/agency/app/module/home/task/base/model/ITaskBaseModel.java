/*
 * Empty interface used as the model type argument of TaskBaseFrag and TaskBasePresenter.
 */
package com.lorberix.agency.app.module.home.task.base.model;

public interface ITaskBaseModel {
}
