/*
 * Empty model contract that fills the model slot of this screen's MVP types.
 */
package com.lorberix.agency.app.module.pic.lookpic;

public interface LookPicModel {
}
