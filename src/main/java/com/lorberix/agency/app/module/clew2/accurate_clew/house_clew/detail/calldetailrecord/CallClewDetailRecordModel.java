/*
 * Model interface for the call-record list; it declares no methods.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.calldetailrecord;

public interface CallClewDetailRecordModel {
}
