/*
 * Empty model contract for the news category screen; no model methods are needed.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.base;

public interface INewsListDetailModel {
}
