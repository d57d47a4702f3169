/*
 * Empty marker interface used as the model type argument of the follow-record presenter; it
 * declares no methods.
 */
package com.lorberix.agency.app.module.clew.detail.follow.model;

public interface IClewFollowRecordModel {
}
