/*
 * Callbacks through which the detail presenter hands its screen image data, poster data, the
 * rendered poster URL, and a saved file path to share.
 */
package com.lorberix.agency.app.module.house.bill.detail;

import com.lorberix.agency.app.module.pic.imagemanager.ImageManagerBean;

import framework.mvp1.base.f.BaseView;

public interface IHouseBillDetailView extends BaseView {

  void setImageManager(ImageManagerBean bean);

  void setPosterElement();

  void showBill(String url);

  void shareImage(String source, String path);
}
