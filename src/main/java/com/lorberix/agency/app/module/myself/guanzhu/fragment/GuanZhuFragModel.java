/*
 * Empty interface that fills the model type parameter of GuanZhuFragPresenter and GuanzhuFrag.
 */
package com.lorberix.agency.app.module.myself.guanzhu.fragment;

public interface GuanZhuFragModel {
}
