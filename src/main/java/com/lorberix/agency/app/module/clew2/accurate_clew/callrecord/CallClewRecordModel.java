/*
 * Model contract for the call-record screen; it declares no operations.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.callrecord;

public interface CallClewRecordModel {
}
