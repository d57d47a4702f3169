/*
 * Empty model type that fills the model slot of the MVP generics; it declares no members.
 */
package com.lorberix.agency.app.module.home.collegedetail.mulu;

public interface  MuLuModel{

}
