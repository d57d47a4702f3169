/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * The SIP library instance. Without the native library, starting it fails with an Exception.
 */
public class Endpoint {

    private static Endpoint sInstance;

    public Endpoint() {
        sInstance = this;
    }

    /**
     * The Exception every call that needs the native SIP stack throws.
     */
    static Exception unavailable() {
        return new Exception("pjsua2: the native SIP library is not part of this build");
    }

    public static Endpoint instance() throws Exception {
        if (sInstance == null) {
            throw new Exception("pjsua2: no Endpoint has been created");
        }
        return sInstance;
    }

    public void libCreate() throws Exception {
        throw unavailable();
    }

    public Version libVersion() {
        return new Version();
    }

    public void libInit(EpConfig prm) throws Exception {
        throw unavailable();
    }

    public int transportCreate(pjsip_transport_type_e type, TransportConfig cfg) throws Exception {
        throw unavailable();
    }

    public void libStart() throws Exception {
        throw unavailable();
    }

    public void handleIpChange(IpChangeParam param) throws Exception {
        throw unavailable();
    }

    public void libDestroy() throws Exception {
        throw unavailable();
    }

    public AudDevManager audDevManager() {
        return new AudDevManager();
    }

    public void delete() {
        if (sInstance == this) {
            sInstance = null;
        }
    }
}
