/*
 * Empty model contract that the call record presenter is typed against.
 */
package com.lorberix.agency.app.module.clew.detail.call.record.model;

public interface IClewCallRecordModel {
}
