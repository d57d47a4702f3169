/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls, in plain Java with no native library. Settings are kept; a call placed
 * rings and is answered by the far end a moment later, ends on hang-up, and its audio is recorded
 * as a WAV file. Reading and writing the JSON settings files throws a plain Exception.
 */
package org.pjsip.pjsua2;

/**
 * Logging settings.
 */
public class LogConfig {

    private long level;

    public void setLevel(long value) {
        level = value;
    }

    private long consoleLevel;

    public void setConsoleLevel(long value) {
        consoleLevel = value;
    }

    private LogWriter writer;

    public void setWriter(LogWriter value) {
        writer = value;
    }

    /** The library default: sender, time, micro-seconds, newline, space, thread switch, indent. */
    private long decor = 25328;

    public long getDecor() {
        return decor;
    }

    public void setDecor(long value) {
        decor = value;
    }
}
