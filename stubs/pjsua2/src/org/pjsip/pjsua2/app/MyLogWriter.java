/*
 * Stand-in for the pjsua2 Android sample app's MyLogWriter (org.pjsip.pjsua2.app): only the members
 * this app calls. It builds on the pjsua2 stand-in, which has no native SIP stack.
 */
package org.pjsip.pjsua2.app;

import org.pjsip.pjsua2.LogWriter;

/**
 * The app's receiver of library log lines. No native library writes to it here.
 */
public class MyLogWriter extends LogWriter {
}
