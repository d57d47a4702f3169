/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * Records audio to a WAV file; needs the native library.
 */
public class AudioMediaRecorder extends AudioMedia {

    public void createRecorder(String fileName) throws Exception {
        throw Endpoint.unavailable();
    }

    public void delete() {
    }
}
