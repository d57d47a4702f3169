/*
 * Tests the houses tab's community search, WeChat sharing, AI customer push and add-house menu,
 * using houses stored through the Houses base class. Sharing cannot reach WeChat under
 * Robolectric, so the test builds WXEntryActivity itself with a success response and then checks
 * the share record on the server. The customer helper stores customers whose buy demand sets a
 * price window around a given price, and the AI push test shows that only the matching one is
 * listed.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.custom.detail.base.CustomDetailAct;
import com.lorberix.agency.app.module.house.base.gatherhouse.GatherHouseAct;
import com.lorberix.agency.app.module.house.base.searchesf.SearchEsfAct;
import com.lorberix.agency.app.module.house.base.searchxq.SearchXqAct;
import com.lorberix.agency.app.module.house.base.secondhouse.SecondHouseFrag;
import com.lorberix.agency.app.module.house.bill.list.HouseBillListAct;
import com.lorberix.agency.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The houses tab's other jobs, from the app's start: the community search, sharing a listing to
 * WeChat (the test plays WeChat's callback), AI push of matching customers and the "add house"
 * menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class HouseTabTest extends Houses {

    @Before
    public void clearCustomers() {
        // The server is shared across tests, so customers and share records from earlier tests are
        // cleared to keep the row counts and get(0) checks exact.
        server.table("customerresource").clear();
        server.table("customerbuydemand").clear();
        server.table("share.record").clear();
    }

    @Test
    public void theCommunitySearchFindsACommunityAndListsItsHouses() throws Exception {
        // The community is created directly in the server's table, and its city field is set after
        // creation.
        server.create("communityinformation", community("湖光花园", "350102", "3501021", "L9", "L9S1")).put("city", "2185");
        house("1", lake, 120, 4, 520, 0, 0);
        house("2", lake, 80, 2, 0, 3000, 1);
        house("1", sea, 89, 3, 300, 0, 1);
        openList(0);
        // The search button sits in the second-hand fragment's view, so the fragment is found
        // among the main activity's fragments.
        SecondHouseFrag second = (SecondHouseFrag) find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), SecondHouseFrag.class).get(0);
        second.getView().findViewById(R.id.ll_tools).performClick();
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchXqAct);
        View root = search.getWindow().getDecorView();
        AppHost.waitFor(() -> texts(root, R.id.rcv, R.id.tv_msg).size() == 3);
        // All three communities are listed before typing; typing "湖" keeps only 湖畔名苑 once the
        // input has settled.
        assertEquals(Arrays.asList("莲前小筑", "湖畔名苑", "海景花园"), texts(root, R.id.rcv, R.id.tv_msg));
        ((EditText) search.findViewById(R.id.et_key)).setText("湖");
        AppHost.idle(1500);
        assertEquals(Arrays.asList("湖畔名苑"), texts(root, R.id.rcv, R.id.tv_msg));
        AppHost.snap(search, "house-search-community");

        tap(root, R.id.rcv, 0);
        Activity houses = AppHost.next();
        assertTrue(houses instanceof SearchEsfAct);
        AppHost.idle(800);
        // Of the two 湖畔名苑 houses, only the one seeded with "1" is listed, so the 80 ㎡ house seeded
        // with "2" is left out.
        assertEquals(Arrays.asList("湖畔名苑 120㎡ 4室2厅"), texts(houses.getWindow().getDecorView(), R.id.recycler, R.id.tv_name));
        AppHost.snap(houses, "house-search-houses");
    }

    @Test
    public void sharingAListingToWeChatIsRecordedWhenWeChatCallsBack() throws Exception {
        JSONObject h = house("1", sea, 89, 3, 300, 0, 1);
        View list = openList(0);
        RecyclerView rows = list.findViewById(R.id.recycler);
        rows.getChildAt(0).findViewById(R.id.iv_share).performClick();
        AppHost.idle(300);
        View sheet = popup();
        AppHost.snap(sheet, "house-share-sheet");
        assertEquals(Arrays.asList("微信好友", "发布朋友圈", "分享海报"), texts(sheet, R.id.recycler, R.id.tv_name));
        tap(sheet, R.id.recycler, 0);
        // With no WeChat app present the share fails with a toast, and no record is written at
        // that point.
        assertEquals("打开微信失败,请检测微信是否安装", ShadowToast.getTextOfLatestToast());

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        // The transaction string carries the share data as JSON, with share_id set to this house's
        // id, for WXEntryActivity to read back.
        resp.transaction = "{\"type\":\"share\",\"data\":{\"path\":\"1\",\"share_id\":\"" + h.getString("id") + "\",\"type\":\"house\"}}";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // Building the callback activity with the response bundle plays the step WeChat would
        // normally perform; errCode 0 reports success.
        Activity callback = Robolectric.buildActivity(WXEntryActivity.class, new Intent(main, WXEntryActivity.class).putExtras(extras)).setup().get();
        assertTrue(AppHost.waitFor(callback::isFinishing));
        JSONObject record = server.table("share.record").get(0);
        assertEquals(h.getString("id"), record.getString("share_id"));
        assertEquals("house", record.getString("type"));
        // The record carries the logged-in user's job number, "A1001", alongside the shared id and
        // type.
        assertEquals("A1001", record.getString("job_number"));

        rows.getChildAt(0).findViewById(R.id.iv_share).performClick();
        AppHost.idle(300);
        // The third sheet entry, "分享海报", opens HouseBillListAct for this house with house_type
        // "2".
        tap(popup(), R.id.recycler, 2);
        Intent poster = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseBillListAct.class.getName(), poster.getComponent().getClassName());
        assertEquals(h.getString("id"), poster.getStringExtra("houseid"));
        assertEquals("2", poster.getStringExtra("house_type"));
    }

    /**
     * The demand's price window is price minus 100 to price plus 100 and its rooms are exactly 3;
     * for example 300 gives 200 to 400, which takes in the 3-room house at 300, while 900 gives
     * 800 to 1000, which leaves it out.
     */
    private static void customer(String name, int price) {
        String id = server.create("customerresource", JSON.parseObject("{\"customer_name\":\"" + name + "\",\"customer_level\":\"0\","
                + "\"entrust_type\":\"338\",\"last_follow_up_time\":\"2024-05-02\"}")).getString("id");
        server.create("customerbuydemand", JSON.parseObject("{\"customer_id\":\"" + id + "\",\"selling_price_low\":\"" + (price - 100)
                + "\",\"selling_price_high\":\"" + (price + 100) + "\",\"room_type_low\":\"3\",\"room_type_high\":\"3\",\"aspect\":\"962\","
                + "\"block\":[[\"2184\",\"350203\",\"3502031\"]]}"));
    }

    @Test
    public void aiPushListsTheMatchingCustomersWithTheirActions() throws Exception {
        house("1", sea, 89, 3, 300, 0, 1);
        customer("王先生", 300);
        customer("李女士", 900);
        View list = openList(0);
        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.iv_ai).performClick();
        AppHost.idle(800);
        View push = popup();
        // Only 王先生 matches the house, so the push popup lists a single customer.
        assertEquals(Arrays.asList("王先生"), texts(push, R.id.rcv, R.id.tv_name));
        AppHost.snap(push, "house-ai-push");

        View row = ((RecyclerView) push.findViewById(R.id.rcv)).getChildAt(0);
        row.findViewById(R.id.iv_wx_share).performClick();
        assertEquals("打开微信失败,请检测微信是否安装", ShadowToast.getTextOfLatestToast());
        // With checkActivities on, Robolectric throws when started intents have no matching
        // activity, so the WeChat button ends in "未检测到微信"; it is turned off again so later starts
        // are not checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.iv_wx).performClick();
        AppHost.idle(2500);
        assertEquals("未检测到微信", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The customer's name is copied to the clipboard on the WeChat path, even though WeChat
        // could not be opened.
        assertEquals("王先生", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.iv_dianhua).performClick();
        AppHost.idle(500);
        // Tapping the row itself opens CustomDetailAct for that customer.
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomDetailAct.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void theAddHouseMenuOpensTheFormAndTheGathering() throws Exception {
        openList(0);
        main.findViewById(R.id.iv_lufang).performClick();
        AppHost.idle(100);
        // The add menu is a PopupWindow rather than a dialog, so it is read as the application's
        // latest popup window.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.snap(menu.getContentView(), "house-add-menu");
        // Both entries are clicked from the same menu view; "添加房源" opens ClewTransformHouseAct
        // with type "0", and "采集" opens GatherHouseAct.
        menu.getContentView().findViewById(R.id.ll_add_house).performClick();
        Activity add = AppHost.next();
        assertTrue(add instanceof ClewTransformHouseAct);
        assertEquals("0", add.getIntent().getStringExtra("type"));
        menu.getContentView().findViewById(R.id.ll_gather).performClick();
        assertTrue(AppHost.next() instanceof GatherHouseAct);
        AppHost.idle(300);
    }
}
