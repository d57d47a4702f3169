/*
 * Empty model contract for the clew list screen; it declares no methods.
 */
package com.lorberix.agency.app.module.clew.list.model;

public interface IClewListModel {
}
