/*
 * Drives the app's listing screens end to end under Robolectric and checks both what the screens
 * show and what the stub server's tables hold afterwards. Each test logs in through
 * AppHost.startLoggedIn, then reaches the form either through houseGather (houses tab, add button,
 * a popup entry) or from a mined listing's detail screen. Every screen a tap opens is started with
 * AppHost.next, and sub-screens hand their picks back with returnResult. AppHost.idle and waitFor
 * let the main looper and the network answers run between steps.
 */
package com.lorberix.agency;

import static com.lorberix.agency.ListingSteps.call;
import static com.lorberix.agency.ListingSteps.choose;
import static com.lorberix.agency.ListingSteps.photo;
import static com.lorberix.agency.ListingSteps.pick;
import static com.lorberix.agency.ListingSteps.popup;
import static com.lorberix.agency.ListingSteps.returnResult;
import static com.lorberix.agency.ListingSteps.rowOf;
import static com.lorberix.agency.ListingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.house.base.gatherhouse.GatherHouseAct;
import com.lorberix.agency.app.module.house.fangpan.FangPanAct;
import com.lorberix.agency.app.module.house.fangpan.detail.FangPanDetailAct;
import com.lorberix.agency.app.module.house.fangpan.search.FangPanSearchAct;
import com.lorberix.agency.views.my.PasteEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stub.server.StubServer;

/**
 * Adding listings, from the app's start: the form from the houses tab's add button (community,
 * building, unit and room picked, a photo uploaded) whose listing then shows in the houses tab, a
 * required field left empty, a listing gathered from a pasted link that opens the form filled and
 * is kept for listing mining, and a mined listing found, opened and supplemented into a listing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddListingTest {

    /**
     * One server is shared by all four tests of the class; after a save the tests read its tables
     * to see what the app sent.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // AppHost starts the server on the first call and only resets it on later calls, so every
        // test class talks to the same ports.
        server = AppHost.startServer();
    }

    /** The houses tab's add button, then one of its two entries. */
    private static Activity houseGather(Activity main, int entry) throws Exception {
        // The entry id decides which screen opens: ll_add_house gives the empty listing form and
        // ll_gather the link-gathering screen, as the tests' casts show.
        main.findViewById(R.id.tab3).performClick();
        AppHost.idle(500);
        main.findViewById(R.id.iv_lufang).performClick();
        AppHost.idle(300);
        popup().findViewById(entry).performClick();
        AppHost.idle(300);
        // next() idles the looper once more before taking the started intent, so the tap's posted
        // work runs first; the idle afterwards lets the new screen's first requests answer.
        Activity next = AppHost.next();
        AppHost.idle(500);
        return next;
    }

    /** Taps the row showing the text once the list shows it. */
    private static void tapRow(Activity activity, String text) {
        // The row is looked up afresh after the wait rather than kept from the lambda; waitFor
        // gives up after 10 s of real time, and the assertion then names the missing text.
        assertTrue(text + " shows", AppHost.waitFor(() -> rowOf(activity.getWindow().getDecorView(), text) != null));
        rowOf(activity.getWindow().getDecorView(), text).performClick();
    }

    /**
     * setText sets the field directly with no key events, so only the field's text watchers see
     * the change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aListingAddedThroughTheFormShowsInTheHousesTab() throws Exception {
        Activity main = AppHost.startLoggedIn();
        ClewTransformHouseAct form = (ClewTransformHouseAct) houseGather(main, R.id.ll_add_house);
        // The title tells the plain add form from the gathered and supplemented forms, which the
        // other tests check by their own titles.
        assertEquals("添加房源", text(form, R.id.tv_title));
        form.findViewById(R.id.ll_xqmc).performClick();
        // Typing a key and idling 800 ms lets the community search request answer before the row
        // is looked for.
        Activity community = AppHost.next();
        type(community, R.id.et_key, "翠湖");
        AppHost.idle(800);
        tapRow(community, "翠湖苑");
        returnResult(community, form);
        assertEquals("翠湖苑", text(form, R.id.tv_xqmc));

        // The room number is picked through three nested screens, each started by the previous
        // tap; results go back innermost first (room to unit, unit to building, building to form),
        // and the form joins them as building-unit-room, e.g. 1栋-1单元-1201.
        form.findViewById(R.id.ll_mph).performClick();
        Activity building = AppHost.next();
        tapRow(building, "1栋");
        Activity unit = AppHost.next();
        tapRow(unit, "1单元");
        Activity room = AppHost.next();
        tapRow(room, "1201");
        returnResult(room, unit);
        returnResult(unit, building);
        returnResult(building, form);
        assertEquals("1栋-1单元-1201", text(form, R.id.tv_mph));

        type(form, R.id.et_room_shi, "2");
        type(form, R.id.et_room_ting, "1");
        type(form, R.id.et_room_wei, "1");
        type(form, R.id.et_mianji, "89");
        type(form, R.id.et_price, "260");
        type(form, R.id.et_owner_name, "周先生");
        // The phone typed here is what the saved row's first ownerInformation entry must carry.
        type(form, R.id.et_owner_phone, "13900000002");
        ((RecyclerView) form.findViewById(R.id.rv_house_img)).getChildAt(0).performClick();
        // Tapping the first cell of the image list offers a chooser; its album entry leads to the
        // photo pick.
        choose(form.getString(R.string.type_select_album));
        pick(form, photo("living.jpg", 0xFF6AB04C));
        AppHost.snap(form, "listing-add-form");
        // Saving goes over the network, so the test waits up to 10 s for the form to finish rather
        // than idling a fixed time.
        form.findViewById(R.id.tv_right).performClick();
        assertTrue("the form saves and closes", AppHost.waitFor(form::isFinishing));

        // The stored row nests the picks: community name under communityInformation, room under
        // roomManage, owners as an array, and images whose stored name ends with the picked file's
        // name.
        JSONObject house = server.table("houseinformation").get(0);
        assertEquals("翠湖苑", house.getJSONObject("communityInformation").getString("community_name"));
        assertEquals("1201", house.getJSONObject("roomManage").getString("room_name"));
        assertEquals("13900000002", house.getJSONArray("ownerInformation").getJSONObject(0).getString("owner_mobile_phone_number"));
        assertTrue(house.getJSONArray("housingImageManage").getJSONObject(0).getString("image").endsWith("living.jpg"));

        // The first shown SmartRefreshLayout in view order is taken as the houses list;
        // autoRefresh makes it request the list again so the new row can appear.
        SmartRefreshLayout list = (SmartRefreshLayout) shownRefreshLayout(main.getWindow().getDecorView());
        list.autoRefresh();
        assertTrue("the new listing shows in the houses tab",
                AppHost.waitFor(() -> rowOf(main.getWindow().getDecorView(), "1栋-1单元-1201") != null));
        AppHost.snap(main, "listing-in-houses-tab");
    }

    /**
     * Depth-first search in child order for the first SmartRefreshLayout that isShown (it and all
     * its ancestors visible); a hidden one is passed over, but its children are still searched. A
     * view that is not a ViewGroup ends the loop at once, and null comes back when no such layout
     * is shown.
     */
    private static View shownRefreshLayout(View view) {
        if (view instanceof SmartRefreshLayout && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownRefreshLayout(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aFormWithARequiredFieldLeftEmptyIsNotSaved() throws Exception {
        Activity main = AppHost.startLoggedIn();
        ClewTransformHouseAct form = (ClewTransformHouseAct) houseGather(main, R.id.ll_add_house);
        // The row count is taken before the save, so the check holds whatever rows earlier tests
        // added.
        int before = server.table("houseinformation").size();
        // Community and room number are never picked and the phone stays empty, so the form has
        // incomplete input.
        type(form, R.id.et_mianji, "75");
        type(form, R.id.et_price, "180");
        type(form, R.id.et_owner_name, "吴女士");
        form.findViewById(R.id.tv_right).performClick();
        AppHost.idle(500);
        // The form answers incomplete input with this toast, stays open and sends no row to the
        // table.
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(before, server.table("houseinformation").size());
    }

    @Test
    public void aGatheredListingOpensTheFormFilledAndIsKeptForMining() throws Exception {
        Activity main = AppHost.startLoggedIn();
        // The image is uploaded first so the page's answer can carry a URL the server actually
        // holds; this test takes the upload's url field, while the mined-listing test takes its
        // path.
        String image = ((JSONArray) call("Upload/image", new JSONObject().fluentPut("path", "housingImage"),
                photo("gathered.jpg", 0xFFB0604C))).getJSONObject(0).getString("url");
        GatherHouseAct gather = (GatherHouseAct) houseGather(main, R.id.ll_gather);
        ((ClipboardManager) gather.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("share",
                "【安居客】翠湖苑 2室1厅 89㎡ https://m.anjuke.com/km/sale/A888/?from=copylink 复制链接打开"));
        PasteEditText link = gather.findViewById(R.id.et_link);
        // The shared text wraps the link in other words; pasting into PasteEditText leaves only
        // the URL, as the next assertion shows.
        link.onTextContextMenuItem(android.R.id.paste);
        assertEquals("https://m.anjuke.com/km/sale/A888/?from=copylink", link.getText().toString());
        gather.findViewById(R.id.tv_get_article).performClick();

        // The page's part: it finishes loading, and the gathering script answers what it read.
        com.tencent.smtt.sdk.WebView web = gather.findViewById(R.id.webview);
        // The page view wraps a platform WebView, whose Robolectric shadow records the URL it was
        // asked to load and the script it evaluated.
        ShadowWebView page = shadowOf((android.webkit.WebView) web.getView());
        assertEquals("https://m.anjuke.com/km/sale/A888/?from=copylink", page.getLastLoadedUrl());
        // Robolectric loads no page, so the test calls onPageFinished itself; that is what makes
        // the screen evaluate its gathering script.
        web.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        // The callback gets a JSON string, as evaluateJavascript hands it; JSONObject(true) keeps
        // the keys in insertion order, and these fields are what the screen copies into the form.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(new JSONObject(true).fluentPut("communityName", "翠湖苑")
                .fluentPut("room", "2").fluentPut("hall", "1").fluentPut("guard", "1").fluentPut("area", "89")
                .fluentPut("sell_price", "265").fluentPut("images", new JSONArray().fluentAdd(image)).toJSONString());
        AppHost.idle(500);
        // The screen opens the form by itself once the answer arrives, so next() picks it up with
        // no tap.
        ClewTransformHouseAct form = (ClewTransformHouseAct) AppHost.next();
        AppHost.idle(500);
        AppHost.snap(form, "listing-gathered-form");
        assertEquals("采集房源", text(form, R.id.tv_title));
        assertEquals("翠湖苑", text(form, R.id.tv_xqmc));
        assertEquals("2", text(form, R.id.et_room_shi));
        assertEquals("89", text(form, R.id.et_mianji));
        assertEquals("265", text(form, R.id.et_price));
        // The sale option is expected selected because the answer carried sell_price.
        assertTrue(form.findViewById(R.id.tv_sell).isSelected());

        form.findViewById(R.id.tv_right).performClick();
        // Saving a gathered listing goes through a popup; tv_sava keeps it in collect.house rather
        // than houseinformation.
        popup().findViewById(R.id.tv_sava).performClick();
        assertTrue("the gathered listing is kept", AppHost.waitFor(form::isFinishing));
        JSONObject kept = server.table("collect.house").get(0);
        assertEquals("翠湖苑", kept.getJSONObject("community").getString("community_name"));
        assertEquals("265", kept.getString("sell_price"));
        assertEquals(1, kept.getJSONArray("images_text").size());
    }

    @Test
    public void aMinedListingIsFoundOpenedAndSupplemented() throws Exception {
        Activity main = AppHost.startLoggedIn();
        // The create call below takes the upload's stored path rather than its url.
        String path = ((JSONArray) call("Upload/image", new JSONObject().fluentPut("path", "housingImage"),
                photo("mined.jpg", 0xFF4C7AB0))).getJSONObject(0).getString("path");
        // The mined listing is put straight into the server; the test expects its data files to
        // resolve community 802 and the building, unit and room ids to 金桂园 and A座-1单元-2301.
        call("collect.House/create", new JSONObject().fluentPut("community_id", "802").fluentPut("room", "3").fluentPut("hall", "2")
                .fluentPut("bathroom", "2").fluentPut("kitchen", "1").fluentPut("balcony", "1").fluentPut("building_area", "126")
                .fluentPut("sell_price", "388").fluentPut("building_manage_id", "8103").fluentPut("unit_manage_id", "8203")
                .fluentPut("room_manage_id", "8303").fluentPut("source", "安居客")
                .fluentPut("images", new JSONArray().fluentAdd(path)), null);

        main.findViewById(R.id.ll_fangpan).performClick();
        Activity mining = AppHost.next();
        assertTrue(mining instanceof FangPanAct);
        // The mining list shows the created listing only once its request has answered, hence the
        // wait.
        assertTrue(AppHost.waitFor(() -> rowOf(mining.getWindow().getDecorView(), "金桂园") != null));
        AppHost.snap(mining, "listing-mining");
        mining.findViewById(R.id.ll_tools).performClick();
        Activity search = AppHost.next();
        assertTrue(search instanceof FangPanSearchAct);
        type(search, R.id.et_key, "金桂");
        AppHost.idle(800);
        tapRow(search, "金桂园");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof FangPanDetailAct);
        // 388 is the sell_price sent in the create call above.
        assertEquals("388", text(detail, R.id.tv_price));
        AppHost.snap(detail, "listing-mined-detail");

        // The detail screen's right-hand action opens the supplement form after a short idle.
        detail.findViewById(R.id.tv_right).performClick();
        AppHost.idle(300);
        ClewTransformHouseAct form = (ClewTransformHouseAct) AppHost.next();
        assertEquals("补录房源", text(form, R.id.tv_title));
        assertEquals("A座-1单元-2301", text(form, R.id.tv_mph));
        assertEquals("388", text(form, R.id.et_price));
        // Only the owner's name and phone are added; room number, price and image come from the
        // mined listing.
        type(form, R.id.et_owner_name, "郑先生");
        type(form, R.id.et_owner_phone, "13700000003");
        form.findViewById(R.id.tv_right).performClick();
        assertTrue("the supplemented listing is saved", AppHost.waitFor(form::isFinishing));
        JSONObject house = server.table("houseinformation").get(0);
        assertEquals("金桂园", house.getJSONObject("communityInformation").getString("community_name"));
        assertEquals("2301", house.getJSONObject("roomManage").getString("room_name"));
        // The single image carried over from the mined listing ends up in the saved row.
        assertEquals(1, house.getJSONArray("housingImageManage").size());
    }
}
