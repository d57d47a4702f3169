/*
 * Declares no members; it only fills the model type slot for the call record classes.
 */
package com.lorberix.agency.app.module.custom.detail.callrecord;

public interface CallRecordModel {

}
