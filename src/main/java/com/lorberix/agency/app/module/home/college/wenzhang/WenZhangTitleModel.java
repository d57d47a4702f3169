/*
 * Empty type that fills the model slot of the category presenter.
 */
package com.lorberix.agency.app.module.home.college.wenzhang;

public interface WenZhangTitleModel {
}
