/*
 * Callbacks BuyRentPresenter uses to deliver list pages, phone lookups with the passed-through
 * contact name, and list-load errors.
 */
package com.lorberix.agency.app.module.custom.buy_rent;

import framework.mvp1.base.f.BaseView;

import java.util.List;

public interface BuyRentView extends BaseView {
    void setCustomList(boolean isRset, List<CustomListBean> customListBeans);

    void setPhoneList(List<CustomerFindNumberBean> customerFindNumberBeans, String contact_name);

    void setError();
}
