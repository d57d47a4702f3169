/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * Account video settings.
 */
public class AccountVideoConfig {

    private boolean autoTransmitOutgoing;

    public void setAutoTransmitOutgoing(boolean value) {
        autoTransmitOutgoing = value;
    }

    private boolean autoShowIncoming;

    public void setAutoShowIncoming(boolean value) {
        autoShowIncoming = value;
    }
}
