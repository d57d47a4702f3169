/*
 * Empty model contract for the poster list; the presenter needs no model methods.
 */
package com.lorberix.agency.app.module.home.workbench.articlebill.list;

public interface ArticleBillListModel {
}
