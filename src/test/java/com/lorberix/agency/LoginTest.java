package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lorberix.agency.app.module.main.VpMainAct;
import com.lorberix.agency.app.module.myself.login.LoginAct;
import com.lorberix.agency.common.bean.FToken;

import framework.mvp1.base.util.FTokenUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * Logging in against the backend stand-in, from the app's start: the main screen asks for a login
 * when no token is kept; the log-in screen keeps the answered token, binds the data socket to the
 * agent's job number and returns; a wrong password shows the server's message; an empty user name
 * shows the app's own tip and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    private static StubServer server;
    private LoginAct login;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    /** A returning run: splash, main screen, then the log-in screen it opens with no token. */
    @Before
    public void openLogin() throws Exception {
        Activity next = AppHost.openLogin();
        assertTrue(AppHost.main instanceof VpMainAct);
        assertTrue(next instanceof LoginAct);
        login = (LoginAct) next;
        server.calls.clear();
    }

    private void logIn(String username, String password) {
        ((EditText) login.findViewById(R.id.phone_et)).setText(username);
        ((EditText) login.findViewById(R.id.pwd_et)).setText(password);
        login.findViewById(R.id.login_tv).performClick();
    }

    @Test
    public void loggingInKeepsTheTokenAndBindsTheSocket() throws Exception {
        logIn("agent01", "123456");
        assertTrue(AppHost.waitFor(login::isFinishing));
        FToken token = FTokenUtils.getToken(login, false);
        assertEquals("A1001", token.getJob_number());
        assertTrue(server.sessions.containsKey(token.getToken()));
        assertTrue("the data socket is bound to the job number", AppHost.waitFor(() -> server.socket.bound.containsKey("A1001")));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        logIn("agent01", "wrong");
        assertTrue(AppHost.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        AppHost.snap(login, "login-wrong-password");
    }

    @Test
    public void anEmptyUserNameShowsTheTipAndSendsNothing() {
        logIn("", "123456");
        AppHost.idle(200);
        assertTrue(ShadowToast.showedToast(login.getString(R.string.login_username_msg)));
        assertFalse(server.calls.contains("login"));
    }
}
