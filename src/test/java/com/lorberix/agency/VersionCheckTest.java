/*
 * Runs the splash screen's version check against a StubServer shared across the class. The test
 * raises the server's version record to code 2 and name 1.1, launches the app with its permissions
 * granted, and waits for a popup that must name 1.1. Refusing the update must then show a
 * different popup. After each test the code is set back to 1, so later tests see the current
 * version.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

/**
 * The splash screen's version check against the backend stand-in: a version higher than the app's
 * offers the update, and refusing it passes on to the consent popup. (The current version passing
 * straight on is AppStartTest's first run.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VersionCheckTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void currentVersionAgain() {
        // Only versionCode is reset, so versionName stays "1.1" for any later test in the class.
        server.data.getJSONObject("version").put("versionCode", 1);
    }

    private static PopupWindow startAndWaitForPopup() throws Exception {
        // Grants the launched activity's requested permissions so that the splash screen goes on
        // to the check.
        AppHost.grantRequestedPermissions(AppHost.launch());
        assertTrue(AppHost.waitFor(() -> {
            AppHost.idle(100);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        }));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aHigherVersionOffersTheUpdate() throws Exception {
        server.data.getJSONObject("version").put("versionCode", 2);
        server.data.getJSONObject("version").put("versionName", "1.1");
        PopupWindow update = startAndWaitForPopup();
        AppHost.snap(update.getContentView(), "update-offered");
        TextView title = update.getContentView().findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains("1.1"));
        update.getContentView().findViewById(R.id.disagreeUpdate).performClick();
        AppHost.idle(500);
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Comparing with the update popup shows a new popup appeared, not the update popup still
        // showing.
        assertTrue("refusing the update goes on to the consent popup", consent != update && consent.isShowing());
    }
}
