/*
 * Drives the "me" tab and the followed-houses screen under Robolectric. Each test starts its own
 * StubServer, creates records, then starts the app logged in. The avatar test answers the album
 * pick with a red PNG it writes itself and polls until both the server's user row and the shown
 * image change; it then clicks each row of the tab and checks the intent it starts. The
 * followed-houses test switches tabs with list, keys the rows by the first word of each name with
 * rows, and checks that only collected records appear. findList finds the choice list inside a
 * dialog's view tree.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.app.module.myself.guanzhu.GuanzhuAct;
import com.lorberix.agency.app.module.myself.settting.base.SettingAct;
import com.lorberix.agency.app.module.other.EmptyAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * The "me" tab, from the app's start: the logged-in agent's profile from the stand-in, a new
 * avatar picked from the album and uploaded, and the pages its rows open; the followed houses,
 * collected in the stand-in, by tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Test
    public void theTabShowsTheAgentTakesANewAvatarAndOpensItsPages() throws Exception {
        // Started inside the test and kept local, unlike the class-wide server of the poster
        // tests.
        StubServer server = AppHost.startServer();
        Activity main = AppHost.startLoggedIn();
        main.findViewById(R.id.tab4).performClick();
        // The username appears only after the profile loads, so it is polled; the shop name is
        // read once after that.
        assertTrue(AppHost.waitFor(() -> "agent01".equals(((TextView) main.findViewById(R.id.tv_username)).getText().toString())));
        assertEquals("中心店", ((TextView) main.findViewById(R.id.tv_mendian)).getText().toString());

        main.findViewById(R.id.iv_userlogo).performClick();
        // Tapping the avatar opens a dialog of choices; the item at index 1 is the album choice,
        // which starts an activity for a result.
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        // The pick intent is kept so the result can be delivered to that same request.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File photo = new File(main.getCacheDir(), "me.png");
        // A solid red 64 by 64 image, so the centre pixel of the shown avatar can be compared with
        // Color.RED.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the album pick with the file's URI, as a gallery app would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        JSONObject user = server.data.getJSONArray("users").getJSONObject(0);
        // The upload is confirmed on the server: the first user's avatar now holds an /uploads/
        // path.
        assertTrue("the stand-in keeps the uploaded avatar", AppHost.waitFor(() -> user.getString("avatar").contains("/uploads/")));
        ImageView avatar = main.findViewById(R.id.iv_userlogo);
        // The image may load late, so each poll idles 100 ms before it samples the centre pixel;
        // the centre stays clear of any rounding or border at the edges.
        assertTrue("the new avatar shows", AppHost.waitFor(() -> {
            AppHost.idle(100);
            Bitmap shown = avatar.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) avatar.getDrawable()).getBitmap() : null;
            return shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.RED;
        }));
        AppHost.snap(main, "profile");
        // Clears the intents started so far, so getNextStartedActivity in the loop returns the one
        // each row starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Three parallel arrays read by the same index: the row's view id, the activity it must
        // start, and the URL for web pages or the title for EmptyAct; null where no extra is
        // checked.
        int[] rows = {R.id.rl_tools4, R.id.iv_toedit, R.id.ll_calaction, R.id.ll_tools, R.id.ll_tools3, R.id.ll_fangjia_chaxun, R.id.ll_guanzhu, R.id.ll_setting};
        Class<?>[] opens = {FazH5WebAct.class, FazH5WebAct.class, FazH5WebAct.class, EmptyAct.class, EmptyAct.class, EmptyAct.class, GuanzhuAct.class, SettingAct.class};
        String[] shows = {"/pages/card/index/index?job_number=A1001", "/pages/card/edit/edit?job_number=A1001", "/pages/loan-calc/loan-calc",
            "我的积分", "系统公告", "房价查询", null, null};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // A short idle so the activity start from the click is recorded.
            AppHost.idle(100);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
            if (opens[i] == FazH5WebAct.class) {
                // Web rows pass an H5URLBean extra; the card pages carry the agent's job number
                // A1001 in the URL.
                assertEquals(shows[i], ((FazH5WebAct.H5URLBean) started.getSerializableExtra("H5URLBean")).url);
            } else if (opens[i] == EmptyAct.class) {
                assertEquals(shows[i], started.getStringExtra("title"));
            }
        }
    }

    /**
     * Creates a house with the given transaction_type ("1" sale, "2" rent as these tests use them)
     * and collected flag; the community name is the key that rows() uses.
     */
    private static JSONObject house(StubServer server, String type, String community, boolean collected) {
        JSONObject house = JSONObject.parseObject("{\"room\":\"2\",\"hall\":\"1\",\"building_area\":\"76\",\"update_time\":\"2024-05-01\","
                + "\"entry_person\":\"张经纪\",\"buildingManage\":{\"building_name\":\"3栋\"},\"unitManage\":{\"unit_name\":\"1单元\"},"
                + "\"roomManage\":{\"room_name\":\"502\"},\"sellingPrice\":{\"price\":\"260\",\"unit_price\":\"34000\"},\"rent\":{\"price\":\"4500\"}}");
        house.put("transaction_type", type);
        house.put("communityInformation", new JSONObject().fluentPut("community_name", community));
        house.put("housingCollection", new JSONObject().fluentPut("is_collection", collected ? "1" : "0"));
        return server.create("houseinformation", house);
    }

    /**
     * Selects the tab at the index, idles for its page to load, and reads the recycler from the
     * view of the fragment the pager adapter returns for that index; the tests use 0 for projects,
     * 1 for sale and 2 for rent.
     */
    private static RecyclerView list(GuanzhuAct followed, int tab) {
        ((TabLayout) followed.findViewById(R.id.tablayout)).getTabAt(tab).select();
        AppHost.idle(1000);
        ViewPager pager = followed.findViewById(R.id.viewPager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
    }

    /** The names the list shows, each with its row. */
    private static Map<String, View> rows(RecyclerView list) {
        // Only rows that are laid out as children are read, so rows scrolled out of view are
        // missed.
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Keys each row by the text before the first space, so a name "A B" is stored as "A";
            // when two rows have the same key, the later row wins.
            rows.put(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().split(" ")[0], list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void followedHousesListWhatWasCollected() throws Exception {
        StubServer server = AppHost.startServer();
        // Two sale houses that differ only in being collected, plus a collected rent house that
        // must show only on the rent tab.
        JSONObject sale = house(server, "1", "阳光花园", true);
        house(server, "1", "未关注小区", false);
        house(server, "2", "滨江公寓", true);
        // A project collected by A1001 through its collectors list; the second project has no
        // collectors.
        server.create("project", JSONObject.parseObject("{\"community_name\":\"云湖新城\",\"new_status_text\":\"在售\",\"level_text\":\"A级\","
                + "\"avg_price\":\"28000\",\"new_label_text\":[\"地铁\"],\"collectors\":[\"A1001\"],\"community\":{\"cover_image\":\"\","
                + "\"districtRelated\":{\"city_name\":\"杭州\"},\"regionDistrictRelated\":{\"region_name\":\"西湖区\"}}}"));
        server.create("project", JSONObject.parseObject("{\"community_name\":\"未关注项目\",\"new_label_text\":[],\"community\":{}}"));
        Activity main = AppHost.startLoggedIn();
        main.findViewById(R.id.tab4).performClick();
        AppHost.idle(300);
        // Cleared so that the followed screen's intent is the next one AppHost.next sees.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_guanzhu).performClick();
        GuanzhuAct followed = (GuanzhuAct) AppHost.next();

        Map<String, View> projects = rows(list(followed, 0));
        assertTrue(projects.containsKey("云湖新城"));
        assertFalse(projects.containsKey("未关注项目"));
        Map<String, View> sales = rows(list(followed, 1));
        assertTrue(sales.containsKey("阳光花园"));
        assertFalse(sales.containsKey("未关注小区") || sales.containsKey("滨江公寓"));
        AppHost.snap(followed, "followed-sale");
        View row = sales.get("阳光花园");
        // The share icon opens a popup, which is dismissed so later clicks reach the row.
        row.findViewById(R.id.iv_share).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // The AI icon makes the app request customerresource/page, which the server records in its
        // calls.
        row.findViewById(R.id.iv_ai).performClick();
        assertTrue(AppHost.waitFor(() -> server.calls.contains("customerresource/page")));
        row.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HouseDetailAct.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the record's id as its id extra.
        assertEquals(sale.getString("id"), detail.getStringExtra("id"));

        RecyclerView rents = list(followed, 2);
        assertTrue(rows(rents).containsKey("滨江公寓"));
        // Created after the rent list has loaded, so it appears only if the refresh fetches the
        // list again.
        house(server, "2", "湖畔花苑", true);
        ((SmartRefreshLayout) rents.getParent()).autoRefresh();
        assertTrue("a pull reloads the list", AppHost.waitFor(() -> {
            AppHost.idle(100);
            return rows(rents).containsKey("湖畔花苑");
        }));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first ListView in
     * the tree, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
