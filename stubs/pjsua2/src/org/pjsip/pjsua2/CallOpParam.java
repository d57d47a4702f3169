/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * Parameters of a call operation.
 */
public class CallOpParam {

    private pjsip_status_code statusCode;

    public void setStatusCode(pjsip_status_code value) {
        statusCode = value;
    }

    private final CallSetting opt = new CallSetting();

    public CallSetting getOpt() {
        return opt;
    }
}
