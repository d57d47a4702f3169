/*
 * Stand-in for JPush (cn.jpush.android.api): only the members this app calls. Push is a device
 * service, so nothing is sent or received: the calls are logged and the alias is kept in memory.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the push service. This stand-in opens no connection.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean debugMode;
    private static boolean inited;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        inited = true;
        if (debugMode) {
            Log.d(TAG, "init (stand-in, no push connection)");
        }
    }

    /**
     * Remembers the alias for this device. The sequence number only tags the request.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        if (debugMode) {
            Log.d(TAG, "setAlias #" + sequence + ": " + alias + (inited ? "" : " (before init)"));
        }
    }
}
