/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * State of a call.
 */
public class CallInfo {

    private pjsip_inv_state state;
    private pjsip_role_e role;
    private String stateText;
    private String lastReason;
    private final CallMediaInfoVector media = new CallMediaInfoVector();

    public pjsip_inv_state getState() {
        return state;
    }

    public pjsip_role_e getRole() {
        return role;
    }

    public String getStateText() {
        return stateText;
    }

    public String getLastReason() {
        return lastReason;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }
}
