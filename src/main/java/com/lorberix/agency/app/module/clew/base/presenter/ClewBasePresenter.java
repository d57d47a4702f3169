/*
 * Holds the shared clew constants: three string codes for list categories and the CLEWTYPE enum
 * that the list and detail screens use to tell house clews from customer clews.
 */
package com.lorberix.agency.app.module.clew.base.presenter;

import com.lorberix.agency.app.module.clew.base.model.IClewBaseModel;
import com.lorberix.agency.app.module.clew.base.view.IClewBaseView;

import framework.mvp1.base.f.BasePresent;

public class ClewBasePresenter extends BasePresent<IClewBaseView, IClewBaseModel> {

    public static final String MY_FOLLOW_UP = "0";//我跟进的
    public static final String OPEN_SEA = "1";//公海
    public static final String FEW_DAY_UNFOLLOW = "2";//没跟进

    /**
     * HOUSE and CUSTOM pick which list page or which info, follow-up and popup variant gets built.
     */
    public enum CLEWTYPE {CUSTOM, HOUSE}


}
