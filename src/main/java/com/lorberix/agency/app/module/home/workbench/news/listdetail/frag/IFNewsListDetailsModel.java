/*
 * Model contract for this screen; it declares no methods.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.frag;

public interface IFNewsListDetailsModel {
}
