/*
 * Empty type that fills the model slot of the MVP base classes.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.followup;

public interface FollowUpModel {
}
