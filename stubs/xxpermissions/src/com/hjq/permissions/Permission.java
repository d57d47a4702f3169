/*
 * Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls. It asks
 * Android: permissions already granted are reported at once, the others are requested through a
 * headless fragment whose result goes to the callback.
 */
package com.hjq.permissions;

/**
 * Permission names.
 */
public final class Permission {

    public static final String CALL_PHONE = "android.permission.CALL_PHONE";

    private Permission() {
    }
}
