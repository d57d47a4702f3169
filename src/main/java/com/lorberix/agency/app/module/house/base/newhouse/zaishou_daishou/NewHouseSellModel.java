/*
 * Empty interface that only fills the model type slot of NewHouseSellPresenter.
 */
package com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou;

public interface NewHouseSellModel {
}
