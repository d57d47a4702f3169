package org.pjsip.pjsua2.app;

import org.pjsip.pjsua2.Buddy;
import org.pjsip.pjsua2.BuddyConfig;

/**
 * A buddy of the app's account with its settings.
 */
public class MyBuddy extends Buddy {

    public BuddyConfig cfg;

    public MyBuddy(BuddyConfig config) {
        cfg = config;
    }
}
