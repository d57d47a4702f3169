/*
 * Stand-in for pjsua2 (org.pjsip.pjsua2, the SWIG Java API of the native PJSIP library): only the
 * members this app calls. Native telephony is a device, so there is no native library: settings
 * are kept, and every call that needs the SIP stack throws a plain Exception, which the callers
 * catch.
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
