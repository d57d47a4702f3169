/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * An audio media port; connecting ports needs the native library.
 */
public class AudioMedia extends Media {

    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : null;
    }

    public void startTransmit(AudioMedia sink) throws Exception {
        throw Endpoint.unavailable();
    }

    public void stopTransmit(AudioMedia sink) throws Exception {
        throw Endpoint.unavailable();
    }
}
