/*
 * Empty model type that only fills the model slot of the MVP base classes.
 */
package com.lorberix.agency.app.module.house.base.searchxq;

public interface SearchXqMdeol {
}
