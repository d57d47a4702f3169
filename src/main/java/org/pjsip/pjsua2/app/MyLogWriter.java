package org.pjsip.pjsua2.app;

import org.pjsip.pjsua2.LogWriter;

/**
 * The app's receiver of library log lines. No native library writes to it here.
 */
public class MyLogWriter extends LogWriter {
}
