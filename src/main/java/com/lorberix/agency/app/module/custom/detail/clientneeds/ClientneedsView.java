/*
 * Two callbacks that hand the fragment the buy-need and rent-need lists; the fragment decides
 * whether to replace or append.
 */
package com.lorberix.agency.app.module.custom.detail.clientneeds;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface ClientneedsView extends BaseView {

    void setBuyNeedList(List<ClientNeedsBean> clientNeedsBeans);

    void setRentNeedList(List<ClientNeedsBean> clientNeedsBeans);
}
