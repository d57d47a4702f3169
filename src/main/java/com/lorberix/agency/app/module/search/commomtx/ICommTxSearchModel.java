/*
 * Empty model type filling the search screen's model slot.
 */
package com.lorberix.agency.app.module.search.commomtx;

public interface ICommTxSearchModel {

}
