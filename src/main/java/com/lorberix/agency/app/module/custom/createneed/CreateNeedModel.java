/*
 * Empty model contract; it fills the model type slot and declares nothing.
 */
package com.lorberix.agency.app.module.custom.createneed;

public interface CreateNeedModel {
}
