/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls, in plain Java with no native library. Settings are kept; a call placed
 * rings and is answered by the far end a moment later, ends on hang-up, and its audio is recorded
 * as a WAV file. Reading and writing the JSON settings files throws a plain Exception.
 */
package org.pjsip.pjsua2;

/**
 * An audio media port; it can transmit to a recorder.
 */
public class AudioMedia extends Media {

    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : null;
    }

    public void startTransmit(AudioMedia sink) throws Exception {
        if (sink instanceof AudioMediaRecorder) {
            ((AudioMediaRecorder) sink).heard = true;
        }
    }

    public void stopTransmit(AudioMedia sink) throws Exception {
    }
}
