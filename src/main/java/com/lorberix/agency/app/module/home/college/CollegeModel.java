/*
 * Empty model contract that fills the model slot of the college page's MVP types.
 */
package com.lorberix.agency.app.module.home.college;

public interface CollegeModel {
}
