/*
 * Registers a new user against a StubServer, with the register screen started by hand on top of
 * the login screen. The country picker is a separate activity whose choice reaches the register
 * screen as an activity result. The SMS code is read back from the server's smscode table, so the
 * test types the code the server issued. A mismatched confirmation must give a toast and no server
 * call. The matching one then registers, and the same credentials log in on the login screen left
 * underneath.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.myself.register.RegisterAct;
import com.lorberix.agency.app.module.other.country.CountryAct;
import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * The register screen, which no screen of the app starts: the host starts it over the log-in
 * screen; a country is picked in the country picker, a code is sent, a password mismatch is
 * refused, the user registers and then logs in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserRegistersWithACodeAndLogsIn() throws Exception {
        StubServer server = AppHost.startServer();
        Activity login = AppHost.openLogin();
        login.startActivity(new Intent(login, RegisterAct.class));
        Activity register = AppHost.next();

        register.findViewById(R.id.tv_country).performClick();
        CountryAct countries = (CountryAct) AppHost.next();
        ListView list = countries.findViewById(R.id.country_lvcountry);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
        // Linear search for the row whose code is "81". If no row has it, getItem eventually
        // throws past the end of the adapter.
        int japan = 0;
        while (!"81".equals(((CountryBean) list.getAdapter().getItem(japan)).getCode())) {
            japan++;
        }
        // performItemClick needs the row's view, and child indexes count from the first visible
        // row. With row 3 at the top, item 10 is child 7.
        list.performItemClick(list.getChildAt(japan - list.getFirstVisiblePosition()), japan, japan);
        // The chosen country reaches the register screen only as an activity result, which
        // returnResult delivers by hand.
        ListingSteps.returnResult(countries, register);
        assertEquals("日本 +81", ((TextView) register.findViewById(R.id.tv_country)).getText().toString());

        type(register, R.id.et_mobile, "13912345678");
        register.findViewById(R.id.tv_get_code).performClick();
        // The code request is asynchronous, so the test polls until the server has stored an
        // smscode row.
        assertTrue("a code is sent", AppHost.waitFor(() -> !server.table("smscode").isEmpty()));
        JSONObject sms = server.table("smscode").get(0);
        assertEquals("81", sms.getString("area"));
        assertEquals("13912345678", sms.getString("mobile"));

        type(register, R.id.et_code, sms.getString("code"));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_re_pwd, "abc124");
        // Clearing the recorded calls first lets the check below show that the mismatch is refused
        // before any request is made.
        server.calls.clear();
        register.findViewById(R.id.tv_register).performClick();
        AppHost.idle(300);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue("nothing is sent", server.calls.isEmpty());
        assertFalse(register.isFinishing());

        type(register, R.id.et_re_pwd, "abc123");
        type(register, R.id.et_pid, "A1001");
        AppHost.snap(register, "register");
        register.findViewById(R.id.tv_register).performClick();
        // Success is detected by the screen closing. The new user is then found in the server's
        // users by username, which equals the mobile number.
        assertTrue("registered, the screen closes", AppHost.waitFor(register::isFinishing));
        JSONObject user = server.data.getJSONArray("users").stream().map(o -> (JSONObject) o)
                .filter(u -> "13912345678".equals(u.getString("username"))).findFirst().get();
        assertEquals("81", user.getString("area"));
        assertEquals("A1001", user.getString("pid"));

        // The login screen is still alive beneath the closed register screen, so its fields are
        // filled directly.
        type(login, R.id.phone_et, "13912345678");
        type(login, R.id.pwd_et, "abc123");
        login.findViewById(R.id.login_tv).performClick();
        assertTrue("the new user logs in", AppHost.waitFor(login::isFinishing));
    }
}
