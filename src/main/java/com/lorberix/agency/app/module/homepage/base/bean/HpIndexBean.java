package com.lorberix.agency.app.module.homepage.base.bean;

import framework.mvp1.base.bean.BaseBean;

/**
 * Home page index payload. Only its banner entry type is used: the banner request answers a JSON
 * list of BannerBean, which the view receives as it is.
 */
public class HpIndexBean extends BaseBean {

    /**
     * One home page banner. The home page view reads none of its fields.
     */
    public static class BannerBean extends BaseBean {
    }
}
