/*
 * Empty model type that fills the MVP base classes' model parameter.
 */
package com.lorberix.agency.app.module.house.selectLou;

public interface SelectLouModel {
}
