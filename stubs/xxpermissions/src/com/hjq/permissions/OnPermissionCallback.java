/*
 * Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls. It asks
 * Android: permissions already granted are reported at once, the others are requested through a
 * headless fragment whose result goes to the callback.
 */
package com.hjq.permissions;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       whether one of them was denied for good ("don't ask again")
     */
    void onDenied(List<String> permissions, boolean never);
}
