/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * Library version.
 */
public class Version {

    public String getFull() {
        return "stand-in";
    }
}
