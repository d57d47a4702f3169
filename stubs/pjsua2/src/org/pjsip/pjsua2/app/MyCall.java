/*
 * Stand-in for the pjsua2 Android sample app's MyCall (org.pjsip.pjsua2.app): only the members
 * this app calls. It builds on the pjsua2 stand-in, which has no native SIP stack.
 */
package org.pjsip.pjsua2.app;

import org.pjsip.pjsua2.Call;

/**
 * A call of the app's account.
 */
public class MyCall extends Call {

    public MyCall(MyAccount acc, int callId) {
        super(acc, callId);
    }
}
