/*
 * Declares no members and only fills the model type slot of the screen's MVP base classes.
 */
package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoesf;

public interface HaibaoSearchEsfModel {

}
