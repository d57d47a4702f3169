package org.pjsip.pjsua2.app;

import org.pjsip.pjsua2.pjsip_status_code;

/**
 * Receives the SIP events of the app (registration, calls, buddies, network).
 */
public interface MyAppObserver {

    void notifyRegState(pjsip_status_code code, String reason, int expiration);

    void notifyIncomingCall(MyCall call);

    void notifyCallState(MyCall call);

    void notifyCallMediaState(MyCall call);

    void notifyBuddyState(MyBuddy buddy);

    void notifyChangeNetwork();
}
