package com.lorberix.agency.app.module.custom.search;

/**
 * An empty model type that fills the model slot in the search screen's MVP generics; it declares
 * no methods.
 */
public interface CustomSearchModel {
}
