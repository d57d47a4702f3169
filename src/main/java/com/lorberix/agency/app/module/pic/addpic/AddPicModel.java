/*
 * Empty model contract that fills the model type slot of AddPicAct's MVP base.
 */
package com.lorberix.agency.app.module.pic.addpic;

public interface AddPicModel {


}
