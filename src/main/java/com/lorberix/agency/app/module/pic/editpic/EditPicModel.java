/*
 * Empty model type for the edit-picture screen's MVP parts.
 */
package com.lorberix.agency.app.module.pic.editpic;

public interface EditPicModel {
}
