/*
 * Empty model type that the wizard's presenter and activity use only as a type parameter.
 */
package com.lorberix.agency.app.module.clew.transform.custom.base;

public interface IClewTransformCustomModel {
}
