/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * Role of this side in a call: caller (UAC) or callee (UAS) (the values of the C enum).
 */
public enum pjsip_role_e {
    PJSIP_ROLE_UAC(0),
    PJSIP_ROLE_UAS(1);

    private final int swigValue;

    pjsip_role_e(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
