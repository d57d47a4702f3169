/*
 * Drives the app's start from the manifest's launcher, granting the splash screen's permissions
 * and following each screen it starts with AppHost.next. The JnCache flags first and protocolagree
 * shape the path: left unset, the splash screen shows the consent popup and then the welcome
 * pages; saved as "1" beforehand, the run goes straight to the main screen. The server is shared
 * by the class, and its calls list is cleared where a test checks which requests were made.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.lorberix.agency.app.module.main.VpMainAct;
import com.lorberix.agency.app.module.myself.login.LoginAct;
import com.lorberix.agency.app.module.other.welcome.WelcomeAct;
import com.lorberix.agency.app.module.splash.base.SplashAct;

import framework.mvp1.base.util.JnCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * The app's start under Robolectric, from the launcher of the manifest: the first run through the
 * consent popup and the welcome pages, the returning run straight to the main screen (which a
 * rotation recreates without ending the app), and a refused consent. Each screen reached is saved
 * under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    /** The splash screen asks for its permissions; the user grants them all. */
    private static SplashAct launchAndGrant() throws Exception {
        Activity launched = AppHost.launch();
        assertTrue(launched instanceof SplashAct);
        assertNotNull("the splash screen asks for permissions", shadowOf(launched).getLastRequestedPermission());
        AppHost.grantRequestedPermissions(launched);
        return (SplashAct) launched;
    }

    /** The consent popup that the splash screen shows after the version check. */
    private static PopupWindow consentPopup() {
        // The popup shows only after the version check answers, so each try idles 100 ms of looper
        // clock as well as pausing in real time; the popup is read again after the wait.
        assertTrue("the consent popup shows", AppHost.waitFor(() -> {
            AppHost.idle(100);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        }));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void firstRunGoesThroughConsentAndWelcomeToTheMainScreen() throws Exception {
        // Clearing the calls makes sure that index/index below can only come from this launch.
        server.calls.clear();
        SplashAct splash = launchAndGrant();
        AppHost.snap(splash, "1-splash");
        PopupWindow consent = consentPopup();
        assertTrue("the version check asked the server", server.calls.contains("index/index"));
        AppHost.snap(consent.getContentView(), "2-consent");
        consent.getContentView().findViewById(R.id.agreeUpdate).performClick();
        // Agreeing stores the same flag the returning run saves before launching.
        assertEquals("1", JnCache.getCache(splash, "protocolagree"));

        // 2.5 s of looper clock covers the splash screen's countdown before it starts the welcome
        // screen.
        AppHost.idle(2500);
        Activity welcome = AppHost.next();
        assertTrue(welcome instanceof WelcomeAct);
        AppHost.snap(welcome, "3-welcome");
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        // Only pages the pager has built are its children; whichever has a click listener is
        // tapped, and on the last page that saves first as "1" and starts the main screen.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppHost.idle(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals("1", JnCache.getCache(welcome, "first"));

        Activity main = AppHost.next();
        assertTrue(main instanceof VpMainAct);
        AppHost.idle(500);
        AppHost.snap(main, "4-main");
        // With no token the main screen's requests are refused and it opens the log-in screen,
        // which next() then starts.
        Activity login = AppHost.next();
        assertTrue("with no token the main screen asks for a login", login instanceof LoginAct);
        AppHost.snap(login, "5-login");
    }

    @Test
    public void returningRunOpensTheMainScreen() throws Exception {
        // With both flags saved before launch, the splash screen skips the consent popup and the
        // welcome pages.
        JnCache.saveCache(RuntimeEnvironment.getApplication(), "first", "1");
        JnCache.saveCache(RuntimeEnvironment.getApplication(), "protocolagree", "1");
        launchAndGrant();
        AppHost.idle(2500);
        Activity main = AppHost.next();
        assertTrue(main instanceof VpMainAct);
        AppHost.snap(main, "returning-main");
        // recreate acts as a rotation; ShadowProcess.wasKilled shows whether the app ended its own
        // process meanwhile.
        main.recreate();
        AppHost.idle(500);
        assertFalse("a rotation keeps the app running", ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void refusingConsentShowsTheToastAndGoesNoFurther() throws Exception {
        launchAndGrant();
        PopupWindow consent = consentPopup();
        // Refusing consent shows the closing toast, which is all the test checks.
        consent.getContentView().findViewById(R.id.disagreeUpdate).performClick();
        assertEquals("不同意协议，程序将在两秒后自动关闭。", ShadowToast.getTextOfLatestToast());
        // The app's own exit runs two seconds later; the clock is not moved that far.
    }
}
