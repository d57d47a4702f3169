/*
 * Empty interface used only as the model type argument for presenter and fragment.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.operating;

public interface OperationModel {
}
