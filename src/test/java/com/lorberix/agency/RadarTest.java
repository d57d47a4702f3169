/*
 * Drives the radar tab end to end against a StubServer. The test seeds a house and a share record,
 * reads the tab's starting counts, then posts a visit over HTTP and waits for the counts and the
 * first feed row to change. It then taps the row's three actions and checks, in turn, the started
 * activity, the clipboard and a toast. Finally it seeds ten more visits to exercise
 * pull-to-refresh and load-more. Counts are compared with the values read before the visit, so the
 * test does not depend on what the server already holds.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.app.module.radar.base.RadarBaseFrag;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.server.StubServer;

/**
 * The radar tab, from the app's start: a house the agent shared is opened by a visitor through
 * the stand-in, whose data-socket notification makes the tab reload its figures and visit feed;
 * then a row's actions: to customer, WeChat (absent here) and the house; then a pull and a
 * load-more over more visits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadarTest {

    /** A visitor opens the shared link: the H5 page records the visit with the stand-in. */
    static void visit(StubServer server, String shareId, String nickname) throws Exception {
        // The openid is built from the nickname, so "王先生" gives "o-王先生" and each nickname counts
        // as a separate visitor.
        JSONObject third = new JSONObject().fluentPut("openid", "o-" + nickname).fluentPut("nickname", nickname).fluentPut("headimgurl", "");
        // The request goes straight to the server's create endpoint on loopback, not through the
        // app, so the tab has to pick up the new visit by itself.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/share.VisitHistory/create").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(new JSONObject().fluentPut("share_id", shareId).fluentPut("third", third).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request. A rejected visit then fails here at once,
        // not later as a timeout in the wait.
        assertEquals(200, http.getResponseCode());
    }

    /**
     * Reads the text of the TextView with this id under root. The cast fails if the id belongs to
     * some other kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aVisitToASharedHouseShowsInTheFiguresAndTheFeed() throws Exception {
        StubServer server = AppHost.startServer();
        // The community name given here is what the feed row is later checked to show.
        JSONObject house = server.create("houseinformation", JSONObject.parseObject("{\"transaction_type\":\"1\",\"room\":\"3\",\"hall\":\"2\","
                + "\"building_area\":\"89\",\"communityInformation\":{\"community_name\":\"阳光花园\"},\"sellingPrice\":{\"price\":\"300\"}}"));
        // share_id holds the house's id. The detail intent's "id" extra is later compared against
        // it.
        JSONObject share = server.create("share.record", new JSONObject().fluentPut("job_number", "A1001").fluentPut("path", "0")
                .fluentPut("share_id", house.getString("id")).fluentPut("type", "house"));
        Activity main = AppHost.startLoggedIn();
        main.findViewById(R.id.tab1).performClick();
        AppHost.idle(1000);
        // Picks the radar fragment out of the activity's fragments. get() throws if the tab click
        // and the idle have not attached it yet.
        View radar = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RadarBaseFrag).findFirst().get().getView();
        RecyclerView recycler = radar.findViewById(R.id.recycler);
        // These are baselines. If tv_radar_7 shows 4, the wait below looks for 5, and after the
        // ten seeded visits it looks for 15.
        int visits = Integer.parseInt(text(radar, R.id.tv_radar_7));
        int visitorsToday = Integer.parseInt(text(radar, R.id.tv_radar_1));

        visit(server, share.getString("id"), "王先生");
        // waitFor polls until the condition holds. The extra idle lets the rest of the reload
        // settle before the visitors-today count and the row are read.
        assertTrue("the notification reloads the tab", AppHost.waitFor(() -> text(radar, R.id.tv_radar_7).equals(String.valueOf(visits + 1))));
        AppHost.idle(500);
        assertEquals(String.valueOf(visitorsToday + 1), text(radar, R.id.tv_radar_1));
        // The first child is expected to be the visit just posted.
        View row = recycler.getChildAt(0);
        assertEquals("王先生", text(row, R.id.tv_name));
        assertEquals("阳光花园", text(row, R.id.tv_fangyuan_name));
        assertTrue(text(row, R.id.tv_content).contains("累计浏览1次"));
        AppHost.snap(main, "radar");

        // getNextStartedActivity pops started intents in order, so the customer page's intent must
        // be read before the detail tap adds its own.
        row.findViewById(R.id.tv_zhuankehu).performClick();
        Intent h5 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FazH5WebAct.class.getName(), h5.getComponent().getClassName());
        row.findViewById(R.id.rl_to_detail).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HouseDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(house.getString("id"), detail.getStringExtra("id"));

        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when no activity matches. The next tap's intent therefore cannot resolve, and the app
        // takes its not-installed path, ending in the toast read after 2.1 seconds of idling.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.tv_wx).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("王先生", clip.getPrimaryClip().getItemAt(0).getText().toString());
        AppHost.idle(2100);
        assertEquals("未检测到微信", ShadowToast.getTextOfLatestToast());

        // These visits are written directly into the server's table, bypassing the visit endpoint.
        // The test relies on the explicit refresh below to show them.
        for (int i = 0; i < 10; i++) {
            server.create("share.visithistory", new JSONObject().fluentPut("job_number", "A1001").fluentPut("share_id", share.getString("id"))
                    .fluentPut("type", "house").fluentPut("third", new JSONObject().fluentPut("nickname", "访客" + i)));
        }
        // Assumes the RecyclerView's direct parent is the SmartRefreshLayout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) recycler.getParent();
        refresh.autoRefresh();
        // The first page holds exactly 10 rows, while 11 visits are now stored (one posted, ten
        // seeded). The total is therefore the baseline plus 11.
        assertTrue("a pull reloads the first page", AppHost.waitFor(() -> {
            AppHost.idle(100);
            return recycler.getAdapter().getItemCount() == 10 && text(radar, R.id.tv_radar_7).equals(String.valueOf(visits + 11));
        }));
        // Load-more is started only after the state is back to None, so it does not overlap the
        // running pull.
        assertTrue("the pull has ended", AppHost.waitFor(() -> {
            AppHost.idle(100);
            return refresh.getState() == RefreshState.None;
        }));
        refresh.autoLoadMore();
        // More than 10 rows means a second page was appended.
        assertTrue("the next page is added", AppHost.waitFor(() -> {
            AppHost.idle(100);
            return recycler.getAdapter().getItemCount() > 10;
        }));
    }
}
