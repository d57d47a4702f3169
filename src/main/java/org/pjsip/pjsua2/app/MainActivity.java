package org.pjsip.pjsua2.app;

/**
 * Holder of the call in progress. The sample's screen itself is not part of this app; only its
 * static field is used.
 */
public class MainActivity {

    public static MyCall currentCall = null;
}
