/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * One media stream of a call.
 */
public class CallMediaInfo {

    private pjmedia_type type;

    public pjmedia_type getType() {
        return type;
    }
}
