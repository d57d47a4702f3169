/*
 * Exercises the lead hub and the lead detail screens against leads stored on a class-wide
 * StubServer. lead writes rows straight into the server's tables, with an owner (or none) and a
 * change time set some days back. hub starts ClewAct from a logged-in main screen and clears the
 * server's call log. The view helpers walk the view tree and nested fragments to read shown texts,
 * find list rows and tap by text. Tests then check which leads each tab lists, which requests each
 * tab makes, follow-ups with uploaded audio, refusal of an empty remark, and the intents the two
 * convert buttons start.
 */
package com.lorberix.agency;

import static com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter.CLEWTYPE.CUSTOM;
import static com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter.CLEWTYPE.HOUSE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.lorberix.agency.app.module.clew.base.ClewBaseFrag;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.base2.ClewAct;
import com.lorberix.agency.app.module.clew.detail.base.ClewDetailAct;
import com.lorberix.agency.app.module.clew.detail.call.record.ClewCallRecordFrag;
import com.lorberix.agency.app.module.clew.detail.follow.ClewFollowRecordFrag;
import com.lorberix.agency.app.module.clew.list.ClewListFrag;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.db.dao.impl.FClewCallRecordDaoImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import stub.server.StubServer;

/**
 * The lead hub (ClewAct, which nothing in the app starts: the test starts it from the main
 * screen, logged in, as Android would) and the lead detail, against leads created in the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClewTest {

    /**
     * Started once for the class, so leads created by one test remain visible to later ones; each
     * test uses distinct lead names.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    /** Stores a lead in the stand-in's table, owned by the job number (null: open sea). */
    static JSONObject lead(String table, String name, String owner, int daysAgo) throws Exception {
        // The true argument gives an ordered fastjson object, so fields keep the order they are
        // put in.
        JSONObject lead = new JSONObject(true);
        lead.put("real_name", name);
        lead.put("mobile", "13800000000");
        lead.put("member_mobile", "13800000000");
        // A null owner leaves the employee name empty as well, which is how a lead with no owner
        // is stored.
        lead.put("employee_id", owner);
        lead.put("employee_name", owner == null ? "" : "张经纪");
        lead.put("store_name", "中心店");
        lead.put("type", "1");
        // Tables whose names end in "entrust" get one type text, and every other table gets the
        // other.
        lead.put("type_text", table.endsWith("entrust") ? "出售" : "求购");
        lead.put("hope_rent", "120");
        lead.put("community_name", "阳光小区");
        lead.put("build_unit_room", "1栋1单元101");
        lead.put("communityInfo", JSONObject.parse("{\"community_name\":\"阳光小区\",\"communityImage\":[]}"));
        lead.put("min_price", "100");
        lead.put("max_price", "150");
        lead.put("region_district_name", "高新区");
        // The long literal keeps daysAgo times a day's milliseconds from overflowing int; five
        // days back is 432,000,000 ms before now.
        lead.put("change_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
        return AppHost.server().create(table, lead);
    }

    /** The texts of the shown views with the id under root. */
    static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        for (View view : all(root)) {
            // isShown also requires every ancestor to be visible, so texts on hidden pager pages
            // or collapsed views are left out.
            if (view.getId() == id && view instanceof TextView && view.isShown()) {
                found.add(((TextView) view).getText().toString());
            }
        }
        return found;
    }

    static List<View> all(View view) {
        // Pre-order and depth-first: the root comes first, then each child's whole subtree in
        // child order.
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    /** The view of the first fragment of the class in the activity (at any depth). */
    static View page(AppCompatActivity activity, Class<?> cls) {
        return page(activity.getSupportFragmentManager().getFragments(), cls, null);
    }

    private static View page(List<Fragment> fragments, Class<?> cls, String tag) {
        for (Fragment f : fragments) {
            // A non-null tag must equal the fragment's "custom_tag" argument, which is how one
            // tab's list is picked out from its siblings. The public overload passes null, so any
            // instance of the class matches.
            if (cls.isInstance(f) && (tag == null || tag.equals(f.getArguments().getString("custom_tag")))) {
                return f.getView();
            }
            // Nested fragments are searched before the next sibling, so the first match in
            // depth-first order wins.
            View inner = page(f.getChildFragmentManager().getFragments(), cls, tag);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The rows shown by the first list under root. */
    static List<View> rows(View root) {
        for (View view : all(root)) {
            if (view instanceof RecyclerView) {
                List<View> rows = new ArrayList<>();
                // Only rows currently laid out as children are collected, not every item the
                // adapter holds.
                for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                    rows.add(((RecyclerView) view).getChildAt(i));
                }
                return rows;
            }
        }
        // Throws rather than returning an empty list, so a missing list fails the test instead of
        // looking like an empty one.
        throw new AssertionError("no list");
    }

    /** Taps the shown view with this text (or the row holding it), once a late answer shows it. */
    static void tap(View root, String text) {
        // A one-slot array lets the polling lambda hand back the view it found.
        View[] found = new View[1];
        AppHost.waitFor(() -> (found[0] = all(root).stream().filter(v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString())).findFirst().orElse(null)) != null);
        View view = found[0];
        if (view == null) {
            // waitFor may give up without a match; the slot is then still null, and the failure
            // names the missing text.
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs to the nearest ancestor with a click listener, since a row usually handles the
        // click rather than the text inside it.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Calls the number 13800000000 the call button offers; the far end answers, then the agent hangs up. */
    static void call(View button) {
        CallTest.callAndHangUp(() -> {
            button.performClick();
            // The call button shows its numbers in a popup window; the text's parent view is
            // clicked, because it is that parent, not the text, that gets clicked to pick the
            // number.
            View numbers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((View) all(numbers).stream().filter(v -> v instanceof TextView && "13800000000".equals(((TextView) v).getText().toString()))
                    .findFirst().get().getParent()).performClick();
        });
    }

    /** The hub, started from the main screen of a logged-in agent. */
    static AppCompatActivity hub() throws Exception {
        Activity main = AppHost.startLoggedIn();
        // Cleared before the hub starts, so the request log holds only what the hub itself asks
        // for.
        AppHost.server().calls.clear();
        main.startActivity(new Intent(main, ClewAct.class));
        AppCompatActivity hub = (AppCompatActivity) AppHost.next();
        AppHost.idle(1000);
        return hub;
    }

    /** The hub's page of the kind. */
    private static Fragment base(AppCompatActivity hub, ClewBasePresenter.CLEWTYPE kind) {
        return hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClewBaseFrag && kind == f.getArguments().getSerializable("type")).findFirst().get();
    }

    /** Selects the tab of the kind's page and answers the names its list shows. */
    private static List<String> names(AppCompatActivity hub, ClewBasePresenter.CLEWTYPE kind, int tab) {
        Fragment base = base(hub, kind);
        ((TabLayout) base.getView().findViewById(R.id.tl_tabs)).getTabAt(tab).select();
        AppHost.idle(500);
        // The tab index, as a string, is the custom_tag of that tab's list fragment.
        return texts(page(base.getChildFragmentManager().getFragments(), ClewListFrag.class, tab + ""), R.id.tv_customname);
    }

    @Test
    public void theHubListsLeadsPerTab() throws Exception {
        lead("clue.memberentrust", "房主甲", "A1001", 0);
        lead("clue.memberentrust", "房主乙", null, 0);
        lead("clue.memberentrust", "房主丙", "A1001", 5);
        lead("clue.memberclue", "客户甲", "A1001", 0);
        AppCompatActivity hub = hub();
        AppHost.snap(hub, "clew-hub");
        List<String> mine = names(hub, HOUSE, 0);
        // Tab 0 lists the agent's own leads, whatever their age; the lead with no owner is missing
        // there.
        assertTrue(mine.contains("房主甲") && mine.contains("房主丙") && !mine.contains("房主乙"));
        // Tab 1 lists leads with no owner.
        assertTrue(names(hub, HOUSE, 1).contains("房主乙"));
        List<String> late = names(hub, HOUSE, 2);
        // Tab 2 keeps the lead changed five days ago and leaves out the one changed today.
        assertTrue(late.contains("房主丙") && !late.contains("房主甲"));
        // Tab 3 starts empty; the follow-up test below expects a followed lead to appear there.
        assertTrue(names(hub, HOUSE, 3).isEmpty());
        hub.findViewById(R.id.tv_custom_xiansuo).performClick();
        AppHost.idle(500);
        List<String> customers = names(hub, CUSTOM, 0);
        assertTrue(customers.contains("客户甲") && !customers.contains("房主甲"));
    }

    @Test
    public void eachTabAsksForItsListAndTheKindSwitchAsksAgain() throws Exception {
        AppCompatActivity hub = hub();
        names(hub, HOUSE, 1);
        // Sorting makes the check independent of the order in which the tabs fetch their lists.
        assertEquals("[clue.memberentrust/didnotfollowupforthreedays, clue.memberentrust/myfollowup, clue.memberentrust/opensea]",
                server.calls.stream().filter(c -> c.startsWith("clue.memberentrust")).sorted().collect(Collectors.toList()).toString());
        server.calls.clear();
        base(hub, HOUSE).getView().findViewById(R.id.ll_changetype).performClick();
        // The kind chooser is a dialog holding a ListView; item 0 switches to customer leads,
        // which fetch the same three lists from the other table.
        ListView kinds = (ListView) all(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .filter(v -> v instanceof ListView).findFirst().get();
        shadowOf(kinds).performItemClick(0);
        AppHost.idle(500);
        assertEquals("[clue.memberclue/didnotfollowupforthreedays, clue.memberclue/myfollowup, clue.memberclue/opensea]",
                server.calls.stream().sorted().collect(Collectors.toList()).toString());
    }

    @Test
    public void aCallIsKeptAndUploadedWithItsAudioAsAFollowUp() throws Exception {
        JSONObject lead = lead("clue.memberentrust", "房主丁", "A1001", 0);
        AppCompatActivity hub = hub();
        tap(hub.getWindow().getDecorView(), "房主丁");
        AppCompatActivity detail = (AppCompatActivity) AppHost.next();
        assertTrue(detail instanceof ClewDetailAct);
        AppHost.idle(1000);
        assertEquals("房主丁", ((TextView) detail.findViewById(R.id.tv_clewname)).getText().toString());
        assertEquals("[房主丁]", texts(detail.findViewById(R.id.vp_content), R.id.tv_customname).toString());
        call(detail.findViewById(R.id.tv_tocall));
        // The newest call record for this lead: offset 0, page size 1.
        FClewCallRecordBean record = new FClewCallRecordDaoImpl(detail).getFewClewCallRecordDatasByID_OL(lead.getString("id"), 0, 1).get(0);
        // Writes three known bytes to the recording's path, so the uploaded audio can be compared
        // byte for byte below.
        Files.write(new File(record.getCallRecordFilePath()).toPath(), new byte[]{1, 2, 3});
        ((TabLayout) detail.findViewById(R.id.tl_tabs)).getTabAt(2).select();
        AppHost.idle(500);
        View calls = page(detail, ClewCallRecordFrag.class);
        // Tab 2 of the detail is the call-record page, whose header counts the one call just made.
        assertEquals("通话记录（1）", ((TextView) calls.findViewById(R.id.tv_recordcount)).getText().toString());
        rows(calls).get(0).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's label must be chosen before the remark; it is stored as follow_up_label.
        tap(popup, "微信");
        ((EditText) popup.findViewById(R.id.et_msg)).setText("业主同意出售");
        AppHost.snap(popup, "clew-follow-popup");
        popup.findViewById(R.id.rightBtn).performClick();
        // Waits both for the follow-up to be stored and for the list to be re-fetched, so the
        // follow tab reads fresh data.
        assertTrue(AppHost.waitFor(() -> server.calls.contains("clue.cluefollowup/page")
                && server.table("clue.cluefollowup").stream().anyMatch(f -> f.getString("clue_id").equals(lead.getString("id")))));
        JSONObject follow = server.table("clue.cluefollowup").stream().filter(f -> f.getString("clue_id").equals(lead.getString("id"))).findFirst().get();
        assertEquals("微信", follow.getString("follow_up_label"));
        // The voice field is a path served by the server itself, so fetching it returns the
        // uploaded file.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/" + follow.getString("voice")).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        ((TabLayout) detail.findViewById(R.id.tl_tabs)).getTabAt(1).select();
        AppHost.idle(500);
        assertEquals("[业主同意出售]", texts(page(detail, ClewFollowRecordFrag.class), R.id.tv_fzr_gjbz).toString());
        AppHost.snap(detail, "clew-detail-follows");
        detail.finish();
        // After being followed up, the lead shows in the hub's tab 3.
        assertTrue(names(hub, HOUSE, 3).contains("房主丁"));
    }

    @Test
    public void anEmptyFollowUpIsRefusedAndAWrittenOneStored() throws Exception {
        JSONObject lead = lead("clue.memberentrust", "房主戊", "A1001", 0);
        AppCompatActivity hub = hub();
        tap(hub.getWindow().getDecorView(), "房主戊");
        Activity detail = AppHost.next();
        AppHost.idle(1000);
        detail.findViewById(R.id.tv_addfollow).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup, "电话");
        // With only a label chosen and an empty remark, saving shows a toast and never calls
        // create.
        popup.findViewById(R.id.rightBtn).performClick();
        AppHost.idle(300);
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("clue.cluefollowup/create"));
        ((EditText) popup.findViewById(R.id.et_msg)).setText("约了周六看房");
        popup.findViewById(R.id.rightBtn).performClick();
        assertTrue(AppHost.waitFor(() -> server.table("clue.cluefollowup").stream()
                .anyMatch(f -> f.getString("clue_id").equals(lead.getString("id")) && "约了周六看房".equals(f.getString("follow_up_content")))));
    }

    @Test
    public void theConvertButtonsOpenTheCustomerPageAndTheListingFormWithTheLead() throws Exception {
        String customer = lead("clue.memberclue", "买家己", "A1001", 0).getString("id");
        lead("clue.memberentrust", "房主己", "A1001", 0);
        AppCompatActivity hub = hub();
        hub.findViewById(R.id.tv_custom_xiansuo).performClick();
        // The search is scoped to the pager so that only the customer-lead page's rows are
        // matched.
        tap(hub.findViewById(R.id.viewPager), "买家己");
        Activity customerDetail = AppHost.next();
        AppHost.idle(1000);
        tap(customerDetail.getWindow().getDecorView(), "转客源");
        // getNextStartedActivity removes the intent from the queue, so it is read here rather than
        // started.
        Intent page = shadowOf(customerDetail).getNextStartedActivity();
        assertEquals(FazH5WebAct.class.getName(), page.getComponent().getClassName());
        assertEquals("新增客源", page.getStringExtra("title"));
        FazH5WebAct.H5URLBean h5 = (FazH5WebAct.H5URLBean) page.getSerializableExtra("H5URLBean");
        assertEquals("/pages/customer/add/add", h5.url);
        // The form receives the lead as a JSON string carrying its id and name.
        JSONObject params = JSONObject.parseObject(h5.params);
        assertEquals(customer, params.getString("id"));
        assertEquals("买家己", params.getString("real_name"));
        customerDetail.finish();
        hub.findViewById(R.id.tv_house_xiansuo).performClick();
        AppHost.idle(500);
        tap(hub.getWindow().getDecorView(), "房主己");
        Activity detail = AppHost.next();
        AppHost.idle(1000);
        tap(detail.getWindow().getDecorView(), "转房源");
        Activity listing = AppHost.next();
        assertTrue(listing instanceof ClewTransformHouseAct);
        // The listing form is started with type "0".
        assertEquals("0", listing.getIntent().getStringExtra("type"));
    }
}
