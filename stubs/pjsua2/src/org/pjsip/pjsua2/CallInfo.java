/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls, in plain Java with no native library. Settings are kept; a call placed
 * rings and is answered by the far end a moment later, ends on hang-up, and its audio is recorded
 * as a WAV file. Reading and writing the JSON settings files throws a plain Exception.
 */
package org.pjsip.pjsua2;

/**
 * State of a call, as it was when getInfo was called.
 */
public class CallInfo {

    private final pjsip_inv_state state;
    private final String lastReason;
    private final CallMediaInfoVector media = new CallMediaInfoVector();

    CallInfo(pjsip_inv_state state, String lastReason) {
        this.state = state;
        this.lastReason = lastReason;
        media.add(new CallMediaInfo());
    }

    public pjsip_inv_state getState() {
        return state;
    }

    /** Calls here are placed by the app: it is the caller (UAC). */
    public pjsip_role_e getRole() {
        return pjsip_role_e.PJSIP_ROLE_UAC;
    }

    public String getStateText() {
        return state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED ? "DISCONNCTD" : state.name().substring(16);
    }

    public String getLastReason() {
        return lastReason;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }
}
