/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls, in plain Java with no native library. Settings are kept; a call placed
 * rings and is answered by the far end a moment later, ends on hang-up, and its audio is recorded
 * as a WAV file. Reading and writing the JSON settings files throws a plain Exception.
 */
package org.pjsip.pjsua2;

/**
 * The SIP library instance. Starting, initialising and stopping it succeed at once; there is no
 * network transport behind it.
 */
public class Endpoint {

    private static Endpoint sInstance;

    public Endpoint() {
        sInstance = this;
    }

    /**
     * The Exception that what needs the native library throws.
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
    }

    public Version libVersion() {
        return new Version();
    }

    public void libInit(EpConfig prm) throws Exception {
    }

    public int transportCreate(pjsip_transport_type_e type, TransportConfig cfg) throws Exception {
        return type.swigValue();
    }

    public void libStart() throws Exception {
    }

    public void handleIpChange(IpChangeParam param) throws Exception {
    }

    public void libDestroy() throws Exception {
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
