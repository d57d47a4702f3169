/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
 */
package org.pjsip.pjsua2;

/**
 * A call; dialling, answering and hanging up need the native library.
 */
public class Call {

    private final int id;

    public Call(Account acc, int callId) {
        id = callId;
    }

    public int getId() {
        return id;
    }

    public void makeCall(String dstUri, CallOpParam prm) throws Exception {
        throw Endpoint.unavailable();
    }

    public void answer(CallOpParam prm) throws Exception {
        throw Endpoint.unavailable();
    }

    public void hangup(CallOpParam prm) throws Exception {
        throw Endpoint.unavailable();
    }

    public CallInfo getInfo() throws Exception {
        throw Endpoint.unavailable();
    }

    /**
     * The media of the stream with this index; none without the native library.
     */
    public Media getMedia(long medIdx) {
        return null;
    }

    public void delete() {
    }
}
