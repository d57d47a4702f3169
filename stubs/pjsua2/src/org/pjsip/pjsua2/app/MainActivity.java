/*
 * Stand-in for the pjsua2 Android sample app's MainActivity (org.pjsip.pjsua2.app): only the members
 * this app calls. It builds on the pjsua2 stand-in, which has no native SIP stack.
 */
package org.pjsip.pjsua2.app;

/**
 * Holder of the call in progress. The sample's screen itself is not part of this app; only its
 * static field is used.
 */
public class MainActivity {

    public static MyCall currentCall = null;
}
