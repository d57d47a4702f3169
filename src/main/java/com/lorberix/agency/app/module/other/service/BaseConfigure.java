package com.lorberix.agency.app.module.other.service;

import com.lorberix.agency.BuildConfig;

/**
 * Where the app's background services live: the app's package and the class name of the data
 * socket service, so DataService.getIntent() names the service by component.
 */
public class BaseConfigure {

    private static final BaseConfigure instance = new BaseConfigure();

    public final String packageName = BuildConfig.APPLICATION_ID;

    public final String dataServer_url = DataService.class.getName();

    public static BaseConfigure getInstance() {
        return instance;
    }
}
