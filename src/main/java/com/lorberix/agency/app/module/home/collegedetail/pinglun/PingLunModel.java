/*
 * Empty model type that fills the model slot of the MVP generics for the comment screen.
 */
package com.lorberix.agency.app.module.home.collegedetail.pinglun;

public interface  PingLunModel{

}
