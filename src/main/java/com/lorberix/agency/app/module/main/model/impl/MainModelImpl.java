/*
 * Empty model class that fills the main screen's model type.
 */
package com.lorberix.agency.app.module.main.model.impl;

import com.lorberix.agency.app.module.main.model.IMainModel;

public class MainModelImpl implements IMainModel {
}
