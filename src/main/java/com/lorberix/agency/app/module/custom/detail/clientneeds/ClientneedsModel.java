/*
 * Declares no members; it only fills the model type slot for the client needs classes.
 */
package com.lorberix.agency.app.module.custom.detail.clientneeds;

public interface ClientneedsModel {

}
