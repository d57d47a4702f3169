/*
 * Opens settings from the "me" tab and exercises its rows through tap(), which idles around each
 * click and returns the next intent the app started. The first test plants a 3 MB file in the
 * cache directory so that the cache size and its clearing show. It then checks the version toast
 * and the intents of the remaining rows. The second test logs out and checks that the token is
 * gone from both the server's sessions and JnCache. It then restarts the app, expecting the main
 * screen followed by the login screen.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.lorberix.agency.app.module.main.VpMainAct;
import com.lorberix.agency.app.module.myself.login.LoginAct;
import com.lorberix.agency.app.module.myself.settting.base.SettingAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;

import framework.mvp1.base.constant.ACEConstant;
import framework.mvp1.base.net.NET_URL;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.JnCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

/**
 * Settings, opened from the "me" tab after the app's start: the cache size shown and cleared, the
 * version checked, the system and agreement pages; and logging out, which forgets the token so
 * that the next start asks for a login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest {

    private static SettingAct openSettings() throws Exception {
        Activity main = AppHost.startLoggedIn();
        main.findViewById(R.id.tab4).performClick();
        AppHost.idle(300);
        // Drops intents queued during startup, so the next one taken after the settings tap is the
        // SettingAct itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_setting).performClick();
        return (SettingAct) AppHost.next();
    }

    /**
     * Returns null when the tap started nothing. Callers that read the intent's action would then
     * throw.
     */
    private static Intent tap(Activity activity, int id) {
        AppHost.idle(100);
        activity.findViewById(id).performClick();
        AppHost.idle(300);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndOpenTheirPages() throws Exception {
        AppHost.startServer();
        // 3 × 1024 × 1024 bytes, so the label starts with "3.", as in "3.00MB", the same format as
        // the "0.00MB" shown after clearing.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.bin"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingAct settings = openSettings();
        TextView cache = settings.findViewById(R.id.tv_cache);
        assertTrue(cache.getText().toString().startsWith("3."));
        AppHost.snap(settings, "settings");
        // The intent returned by tap is not needed here; only the label and the deleted file are
        // checked.
        tap(settings, R.id.ll_clear_cacha);
        assertEquals("0.00MB", cache.getText().toString());
        assertFalse(new File(settings.getCacheDir(), "big.bin").exists());

        tap(settings, R.id.ll_version);
        assertTrue(AppHost.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, tap(settings, R.id.ll_notification).getAction());
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, tap(settings, R.id.ll_battle).getAction());
        Intent user = tap(settings, R.id.ll_yonghu_xieyi);
        assertEquals(NET_URL.H5_SHOW_USER_PROTOCOL, ((FazH5WebAct.H5URLBean) user.getSerializableExtra("H5URLBean")).url);
        Intent privacy = tap(settings, R.id.ll_yinsi_xieyi);
        assertEquals(NET_URL.H5_SHOW_SECERTY_PROTOCOL, ((FazH5WebAct.H5URLBean) privacy.getSerializableExtra("H5URLBean")).url);
    }

    @Test
    public void loggingOutForgetsTheTokenAndTheNextStartAsksToLogIn() throws Exception {
        StubServer server = AppHost.startServer();
        SettingAct settings = openSettings();
        String token = FTokenUtils.getToken(settings).getToken();
        // The session must exist before logout for the later check of its removal to mean
        // anything.
        assertTrue(server.sessions.containsKey(token));
        Intent login = tap(settings, R.id.tv_outlogin);
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(server.calls.contains("login/logout"));
        assertFalse("the stand-in ended the session", server.sessions.containsKey(token));
        assertNull(JnCache.getCache(settings, ACEConstant.ACE_FTOKEN_KEY));

        // The 2.5-second idle gives the splash screen time to pass on before the started
        // activities are read in order.
        AppHost.launch();
        AppHost.idle(2500);
        assertTrue(AppHost.next() instanceof VpMainAct);
        assertTrue("the next start asks for a login", AppHost.next() instanceof LoginAct);
    }
}
