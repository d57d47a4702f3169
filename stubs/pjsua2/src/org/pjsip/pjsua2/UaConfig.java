/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * User agent settings.
 */
public class UaConfig {

    private String userAgent;

    public void setUserAgent(String value) {
        userAgent = value;
    }

    private long threadCnt;

    public void setThreadCnt(long value) {
        threadCnt = value;
    }

    private boolean mainThreadOnly;

    public void setMainThreadOnly(boolean value) {
        mainThreadOnly = value;
    }
}
