/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls, in plain Java with no native library. Settings are kept; a call placed
 * rings and is answered by the far end a moment later, ends on hang-up, and its audio is recorded
 * as a WAV file. Reading and writing the JSON settings files throws a plain Exception.
 */
package org.pjsip.pjsua2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A call. makeCall rings the number (CALLING) and the far end answers a moment later
 * (CONFIRMED); hangup ends it (DISCONNECTED). Each change is reported through onCallState, from
 * the library's own thread while ringing and answering, and from the caller's thread on hang-up.
 */
public class Call {

    private static final AtomicInteger lastId = new AtomicInteger();
    private int id;
    private pjsip_inv_state state;
    private String lastReason = "";
    private final AudioMedia audio = new AudioMedia();

    public Call(Account acc, int callId) {
        id = callId;
    }

    public int getId() {
        return id;
    }

    public void makeCall(String dstUri, CallOpParam prm) throws Exception {
        synchronized (this) {
            if (state != null) {
                throw new Exception("pjsua2: the call was already made");
            }
            state = pjsip_inv_state.PJSIP_INV_STATE_CALLING;
        }
        id = lastId.incrementAndGet();
        Thread worker = new Thread(() -> {
            pause();
            onCallState(new OnCallStateParam());
            pause();
            if (change(pjsip_inv_state.PJSIP_INV_STATE_CALLING, pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, "OK")) {
                onCallState(new OnCallStateParam());
            }
        }, "pjsua2-call-" + id);
        worker.setDaemon(true);
        worker.start();
    }

    private static void pause() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Moves from one state to the next; false when the call is no longer in the first. */
    private synchronized boolean change(pjsip_inv_state from, pjsip_inv_state to, String reason) {
        if (state != from) {
            return false;
        }
        state = to;
        lastReason = reason;
        return true;
    }

    public void answer(CallOpParam prm) throws Exception {
        if (!change(pjsip_inv_state.PJSIP_INV_STATE_CALLING, pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, "OK")) {
            throw new Exception("pjsua2: no call to answer");
        }
        onCallState(new OnCallStateParam());
    }

    public void hangup(CallOpParam prm) throws Exception {
        synchronized (this) {
            if (state == null || state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                throw new Exception("pjsua2: no call to hang up");
            }
            state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
            lastReason = "Normal call clearing";
        }
        onCallState(new OnCallStateParam());
    }

    public synchronized CallInfo getInfo() throws Exception {
        if (state == null) {
            throw new Exception("pjsua2: the call was not made");
        }
        return new CallInfo(state, lastReason);
    }

    /**
     * The media of the stream with this index: the call's audio for stream 0.
     */
    public Media getMedia(long medIdx) {
        return medIdx == 0 ? audio : null;
    }

    /**
     * Called on each change of the call's state; subclasses listen here.
     */
    public void onCallState(OnCallStateParam prm) {
    }

    public void delete() {
    }
}
