/*
 * Empty model type that only fills the model slot in the presenter's and activity's generics.
 */
package com.lorberix.agency.app.module.home.workbench.zhuanzai.create;

public interface CreateZhuanZaiModel {
}
