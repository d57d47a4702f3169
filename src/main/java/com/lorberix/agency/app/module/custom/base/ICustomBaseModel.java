/*
 * Empty model contract for the CustomBaseFrag screen; declares no methods.
 */
package com.lorberix.agency.app.module.custom.base;

public interface ICustomBaseModel {
}
