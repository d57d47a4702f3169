/*
 * Model type parameter for KeChengPresenter; it declares no methods.
 */
package com.lorberix.agency.app.module.home.collegedetail.kecheng;

public interface KeChengModel {
}
