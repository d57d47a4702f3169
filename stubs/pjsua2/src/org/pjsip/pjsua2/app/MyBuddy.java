/*
 * Stand-in for the pjsua2 Android sample app's MyBuddy (org.pjsip.pjsua2.app): only the members
 * this app calls. It builds on the pjsua2 stand-in, which has no native SIP stack.
 */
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
