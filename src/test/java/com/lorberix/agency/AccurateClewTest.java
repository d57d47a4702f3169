/*
 * Robolectric tests that drive the app's lead screens with real taps against an in-process server
 * whose tables and call log the tests inspect directly. Each test seeds leads, logs in as an agent
 * or a manager, and opens the lead hub through the workbench shortcut. Helpers select outer and
 * inner tabs, collect the visible texts and fill the follow-up dialog. Assertions check both what
 * the screens show and what the server received, covering lists, search filters, call uploads,
 * follow-ups, turning a lead into a listing, and a manager assigning a lead.
 */
package com.lorberix.agency;

import static com.lorberix.agency.ClewTest.call;
import static com.lorberix.agency.ClewTest.lead;
import static com.lorberix.agency.ClewTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.base.AccurateClewAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.base.AccurateClewByManagerAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base.CustomClewDetailAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base.CustomClewDetailManagerAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.distribution.DistributionClewAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base.HouseClewDetailAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base.HouseClewDetailByManagerAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.calldetailrecord.CallClewDetaiRecordFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.follow.HouseClewFollowFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.info.HouseClewInfoFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.search.HouseClewSearchAct;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.db.dao.impl.FClewCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.HomeTitleEvent;

import framework.mvp1.base.util.JnCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import stub.server.StubServer;

/**
 * Accurate leads from the workbench's leads shortcut, logged in as an agent or as a store manager
 * (whom the stand-in's workbench answers with isShow true), against leads created in the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccurateClewTest {

    /**
     * Shared by every test; its data, tables and calls list are read to check what the app sent.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void agentAgain() {
        // Undoes the promotion of agent01 to store manager made in
        // theShortcutOpensTheHubOfTheRole, so later tests log in as an agent again.
        agent01().remove("post");
    }

    /** The stand-in's user agent01 (the workbench answers isShow true to a store manager). */
    private static JSONObject agent01() {
        // Finds the user by username in the server's users array; get() fails the test if the user
        // is absent.
        return server.data.getJSONArray("users").stream().map(u -> (JSONObject) u)
                .filter(u -> "agent01".equals(u.getString("username"))).findFirst().get();
    }

    /** Logs in as the user from the app's start and taps the workbench's leads shortcut. */
    private static AppCompatActivity hub(String user) throws Exception {
        Activity login = AppHost.openLogin();
        ((EditText) login.findViewById(R.id.phone_et)).setText(user);
        ((EditText) login.findViewById(R.id.pwd_et)).setText("123456");
        login.findViewById(R.id.login_tv).performClick();
        // Waits until login has finished and the "dianzhang" role entry is cached, because the
        // shortcut chooses which hub to open from that entry.
        assertTrue(AppHost.waitFor(() -> login.isFinishing() && JnCache.getCache(login, "dianzhang") != null));
        AppHost.idle(500);
        return shortcut();
    }

    private static AppCompatActivity shortcut() throws Exception {
        // Tapping the main screen's shortcut starts the hub activity, which AppHost.next()
        // returns.
        AppHost.main.findViewById(R.id.ll_house_tuijie).performClick();
        AppCompatActivity hub = (AppCompatActivity) AppHost.next();
        AppHost.idle(1000);
        return hub;
    }

    /** Shows the hub's tab (and in it the inner tab, if any) and answers the page's view. */
    private static View page(AppCompatActivity hub, int tab, int inner) {
        ((TabLayout) hub.findViewById(R.id.tablayout)).getTabAt(tab).select();
        AppHost.idle(300);
        // Outer fragments are looked up by index, so the tab number must match the fragment's
        // position in the manager.
        Fragment outer = hub.getSupportFragmentManager().getFragments().get(tab);
        // A negative inner index means the tab has no inner tabs, as on the manager hub.
        if (inner < 0) {
            return outer.getView();
        }
        ((TabLayout) outer.getView().findViewById(R.id.tl_tabs)).getTabAt(inner).select();
        AppHost.idle(300);
        // Inner pages are child fragments of the outer one, looked up by the same index as their
        // tab.
        return outer.getChildFragmentManager().getFragments().get(inner).getView();
    }

    /** The texts a view shows. */
    private static List<String> shown(View root) {
        // Only views currently shown count, so texts in unselected tabs or hidden rows are left
        // out.
        return ClewTest.all(root).stream().filter(v -> v instanceof TextView && v.isShown())
                .map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    /** The view of the detail's fragment of the class, after its tab is selected. */
    private static View tab(AppCompatActivity detail, int tab, Class<?> cls) {
        ((TabLayout) detail.findViewById(R.id.tablayout)).getTabAt(tab).select();
        AppHost.idle(500);
        // The fragment is found by class rather than by index; get() fails if no fragment of that
        // class exists.
        return detail.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get().getView();
    }

    /** The follow-up dialog showing: picks the tag, types the text (if any), confirms. */
    private static void follow(String tag, String text) {
        AppHost.idle(500);
        // The latest dialog is taken as the follow-up dialog that the previous tap opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog, tag);
        ((EditText) dialog.findViewById(R.id.et_msg)).setText(text);
        dialog.findViewById(R.id.rightBtn).performClick();
        AppHost.idle(300);
    }

    /**
     * from separates the lead kinds: the house-lead test passes "1" and the customer-lead test
     * passes "0". Returns null while no such follow-up exists.
     */
    private static JSONObject followOf(JSONObject lead, String from) {
        return server.table("clue.cluefollowup").stream()
                .filter(f -> f.getString("clue_id").equals(lead.getString("id")) && f.getString("from").equals(from)).findFirst().orElse(null);
    }

    @Test
    public void theAgentHubListsHisLeadsAndCalls() throws Exception {
        // Two leads belong to job number A1001 and one to A1002; the lead whose last argument is 5
        // is expected on inner tabs 0 and 1, while the leads with 0 appear only on tab 0.
        lead("clue.memberentrust", "业主一", "A1001", 0);
        lead("clue.memberentrust", "业主二", "A1002", 0);
        lead("clue.memberentrust", "业主三", "A1001", 5);
        lead("clue.memberclue", "客户一", "A1001", 0);
        AppCompatActivity hub = hub("agent01");
        assertTrue(hub instanceof AccurateClewAct);
        // The call record goes straight into the local database, not to the server, so the calls
        // tab shows it only after a refresh.
        FClewCallRecordBean record = new FClewCallRecordBean();
        record.clewid = "1";
        record.clewCustomName = "业主四";
        record.clewWTType = "1";
        record.jobNumber = "A1001";
        new FClewCallRecordDaoImpl(hub).insert(record);
        List<String> mine = shown(page(hub, 0, 0));
        AppHost.snap(hub, "accurate-agent-hub");
        assertTrue(mine.contains("业主一") && mine.contains("业主三") && !mine.contains("业主二"));
        List<String> late = shown(page(hub, 0, 1));
        assertTrue(late.contains("业主三") && !late.contains("业主一"));
        assertFalse(shown(page(hub, 0, 2)).contains("业主四"));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page(hub, 0, 2).findViewById(R.id.refreshLayout)).autoRefresh();
        AppHost.idle(1500);
        assertTrue(shown(page(hub, 0, 2)).contains("业主四"));
        assertTrue(shown(page(hub, 1, 0)).contains("客户一"));
        // The same record must not appear on inner tab 2 of the other outer tab.
        assertFalse(shown(page(hub, 1, 2)).contains("业主四"));
    }

    @Test
    public void theShortcutOpensTheHubOfTheRole() throws Exception {
        // A lead with no job number is found later through the manager's search.
        lead("clue.memberentrust", "业主十", null, 0);
        HomeTest.home(AppHost.startLoggedIn(), 2);
        // Removing the cached role first makes the shortcut open the agent hub.
        JnCache.removeCache(AppHost.main, "dianzhang");
        Activity agent = shortcut();
        assertTrue(agent instanceof AccurateClewAct);
        agent.finish();
        // The user's post is changed on the server, and HomeTitleEvent makes the app read it
        // again; the wait ends once the role is cached as true.
        agent01().put("post", "店长");
        EventBus.getDefault().post(new HomeTitleEvent());
        assertTrue(AppHost.waitFor(() -> Boolean.TRUE.equals(JnCache.getCache(AppHost.main, "dianzhang"))));
        AppCompatActivity manager = shortcut();
        assertTrue(manager instanceof AccurateClewByManagerAct);
        manager.findViewById(R.id.ll_tools).performClick();
        Activity search = AppHost.next();
        AppHost.idle(1000);
        // The search screen loaded its leads through the getpage call.
        assertTrue(server.calls.contains("clue.memberentrust/getpage"));
        tap(search.getWindow().getDecorView(), "业主十");
        assertTrue(AppHost.next() instanceof HouseClewDetailByManagerAct);
    }

    @Test
    public void theSearchFiltersBySourceAndKeyword() throws Exception {
        // The object returned by lead() is changed in place to give each lead a different source.
        lead("clue.memberentrust", "业主六", "A1001", 0).put("source", "3");
        lead("clue.memberentrust", "业主七", "A1001", 0).put("source", "1");
        AppCompatActivity hub = hub("agent01");
        hub.findViewById(R.id.ll_tools).performClick();
        Activity search = AppHost.next();
        assertTrue(search instanceof HouseClewSearchAct);
        AppHost.idle(1000);
        // Tapping this filter label keeps only the lead whose source is "3".
        tap(search.getWindow().getDecorView(), "电话咨询");
        AppHost.idle(500);
        List<String> bySource = shown(search.findViewById(R.id.recycler));
        assertTrue(bySource.contains("业主六") && !bySource.contains("业主七"));
        // Resets the source filter so that only the keyword narrows the next search.
        tap(search.getWindow().getDecorView(), "全部");
        ((EditText) search.findViewById(R.id.et_key)).setText("业主七");
        AppHost.idle(800);
        AppHost.snap(search, "accurate-search");
        // Exactly one row text starts with the lead-name prefix, so the keyword leaves a single
        // lead.
        assertEquals(1, shown(search.findViewById(R.id.recycler)).stream().filter(t -> t.startsWith("业主")).count());
        tap(search.findViewById(R.id.recycler), "业主七");
        assertTrue(AppHost.next() instanceof HouseClewDetailAct);
    }

    @Test
    public void theAgentCallsAHouseLeadUploadsTheCallAndTurnsItIntoAListing() throws Exception {
        // Community, building, unit and room ids are put on the lead; the room of the saved
        // listing is checked at the end.
        JSONObject lead = lead("clue.memberentrust", "业主八", "A1001", 0)
                .fluentPut("community_id", "801").fluentPut("building_id", "8101").fluentPut("unit_id", "8201").fluentPut("room_id", "8302");
        AppCompatActivity hub = hub("agent01");
        tap(page(hub, 0, 0), "业主八");
        AppCompatActivity detail = (AppCompatActivity) AppHost.next();
        AppHost.idle(1000);
        assertEquals("业主八", ((TextView) detail.findViewById(R.id.tv_username)).getText().toString());
        assertTrue(shown(tab(detail, 0, HouseClewInfoFrag.class)).contains("阳光小区"));
        View calls = tab(detail, 2, CallClewDetaiRecordFrag.class);
        // call() dials from the detail screen; the calls tab counter then reads one call.
        call(detail.findViewById(R.id.ll_call));
        assertEquals("通话次数(1)", ((TextView) calls.findViewById(R.id.tv_count)).getText().toString());
        // The newest call record for this lead is read from the local database to get its
        // recording path.
        FClewCallRecordBean record = new FClewCallRecordDaoImpl(detail).getFewClewCallRecordDatasByID_OL(lead.getString("id"), 0, 1).get(0);
        // A one-byte file is written at that path so the upload has a file to send.
        Files.write(new File(record.getCallRecordFilePath()).toPath(), new byte[]{7});
        tap(calls, "点击上传");
        // Tapping upload opens the follow-up dialog, which is filled and confirmed here.
        follow("带看", "客户想周末看房");
        // Waits for both the follow-up row on the server and the uploaded label on the calls tab.
        assertTrue(AppHost.waitFor(() -> followOf(lead, "1") != null && shown(calls).contains("已上传")));
                // The follow-up's voice field holds the path the server gave the uploaded file.
                assertTrue(followOf(lead, "1").getString("voice").startsWith("uploads/"));
        AppHost.snap(detail, "accurate-house-calls");
        assertTrue(shown(tab(detail, 1, HouseClewFollowFrag.class)).contains("跟进内容：客户想周末看房"));
        detail.findViewById(R.id.ll_zhuan_fangyuan).performClick();
        Activity listing = AppHost.next();
        assertTrue(listing instanceof ClewTransformHouseAct);
        // The listing form receives type "4" and the lead's bean through its intent.
        assertEquals("4", listing.getIntent().getStringExtra("type"));
        assertEquals("业主八", ((HouseClewListBean) listing.getIntent().getSerializableExtra("houseclewbean")).getReal_name());
        AppHost.idle(500);
        // The price is prefilled from the lead; the area is typed before saving.
        assertEquals("120", ((TextView) listing.findViewById(R.id.et_price)).getText().toString());
        ((TextView) listing.findViewById(R.id.et_mianji)).setText("98");
        listing.findViewById(R.id.tv_right).performClick();
        // Saving finishes both the listing form and the lead's detail screen.
        assertTrue("the listing is saved and the lead's detail closes", AppHost.waitFor(() -> listing.isFinishing() && detail.isFinishing()));
        JSONObject house = server.table("houseinformation").stream()
                .filter(h -> lead.getString("id").equals(h.getString("member_entrust_id"))).findFirst().get();
        // The saved listing carries the room and the owner's name taken from the lead.
        assertEquals("1202", house.getJSONObject("roomManage").getString("room_name"));
        assertEquals("业主八", house.getJSONArray("ownerInformation").getJSONObject(0).getString("owner_name"));
    }

    @Test
    public void anEmptyFollowUpIsRefused() throws Exception {
        lead("clue.memberentrust", "业主九", "A1001", 0);
        AppCompatActivity hub = hub("agent01");
        tap(page(hub, 0, 0), "业主九");
        AppCompatActivity detail = (AppCompatActivity) AppHost.next();
        AppHost.idle(1000);
        detail.findViewById(R.id.ll_genjin).performClick();
        AppHost.idle(500);
        // The detail is recreated with the dialog open, and the call log is cleared, so only
        // requests made after confirming are counted.
        detail.recreate();
        server.calls.clear();
        follow("电话", "");
        // An empty note is refused with a toast, and no create request reaches the server.
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("clue.cluefollowup/create"));
    }

    @Test
    public void theAgentWritesAFollowUpOnACustomerLead() throws Exception {
        JSONObject lead = lead("clue.memberclue", "客户八", "A1001", 0);
        AppCompatActivity hub = hub("agent01");
        tap(page(hub, 1, 0), "客户八");
        AppCompatActivity detail = (AppCompatActivity) AppHost.next();
        assertTrue(detail instanceof CustomClewDetailAct);
        AppHost.idle(1000);
        // The price range and the area shown come from the lead's data on the server.
        assertEquals("100-150万", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(shown(detail.findViewById(R.id.viewpager)).contains("高新区"));
        detail.findViewById(R.id.ll_genjin).performClick();
        follow("面谈", "预算可以再加");
        // A follow-up with from "0" marks a customer lead.
        assertTrue(AppHost.waitFor(() -> followOf(lead, "0") != null));
        assertTrue(shown(tab(detail, 1, HouseClewFollowFrag.class)).contains("跟进内容：预算可以再加"));
        AppHost.snap(detail, "accurate-custom-detail");
    }

    @Test
    public void theManagerSeesTheStoresLeadsAndAssignsOne() throws Exception {
        JSONObject lead = lead("clue.memberentrust", "业主五", null, 0);
        lead("clue.memberclue", "客户五", "A1002", 0);
        // The manager account makes the shortcut open the manager hub.
        AppCompatActivity hub = hub("manager01");
        assertTrue(hub instanceof AccurateClewByManagerAct);
        // The manager hub's tabs have no inner tabs, so -1 is passed.
        assertTrue(shown(page(hub, 1, -1)).contains("客户五"));
        tap(page(hub, 1, -1), "客户五");
        assertTrue(AppHost.next() instanceof CustomClewDetailManagerAct);
        tap(page(hub, 0, -1), "业主五");
        AppCompatActivity detail = (AppCompatActivity) AppHost.next();
        assertTrue(detail instanceof HouseClewDetailByManagerAct);
        AppHost.idle(1000);
        detail.findViewById(R.id.tv_fenpei).performClick();
        Activity assign = AppHost.next();
        assertTrue(assign instanceof DistributionClewAct);
        AppHost.idle(500);
        AppHost.snap(assign, "accurate-assign");
        // The assign list must not include the manager.
        assertTrue("the manager is not listed", PosterTest.byText(assign.getWindow().getDecorView(), "王店长") == null);
        tap(assign.getWindow().getDecorView(), "张经纪");
        assertTrue(AppHost.waitFor(assign::isFinishing));
        // Assigning writes the chosen agent's job number into the lead's employee_id, which the
        // object returned by lead() reflects.
        assertEquals("A1001", lead.getString("employee_id"));
        AppHost.idle(500);
        // The detail's info tab then shows the assigned agent's name.
        assertTrue(shown(tab(detail, 0, HouseClewInfoFrag.class)).contains("张经纪"));
    }
}
