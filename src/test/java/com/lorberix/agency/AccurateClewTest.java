package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.clew2.accurate_clew.base.AccurateClewAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

/**
 * Accurate leads from the workbench's leads shortcut, logged in as an agent or as a store manager,
 * against leads created in the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccurateClewTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @Test
    public void theAgentHubListsHisLeads() throws Exception {
        JSONObject lead = ClewTest.lead("clue.memberentrust", "业主一", "A1001", 0);
        Activity main = AppHost.startLoggedIn();
        main.findViewById(R.id.ll_house_tuijie).performClick();
        AppCompatActivity hub = (AppCompatActivity) AppHost.next();
        assertTrue(hub instanceof AccurateClewAct);
        AppHost.idle(1000);
        AppHost.snap(hub, "accurate-agent-hub");
        System.out.println(server.calls);
    }
}
