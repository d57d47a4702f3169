/*
 * Drives the customer detail screen, the conversion wizard and the create screen under Robolectric
 * against one StubServer that the whole class shares. Each test seeds rows through server.create
 * or Customers.create, starts a screen from AppHost.startLoggedIn, takes the started activity from
 * AppHost.next, and then checks both the views and the server tables. The static helpers find a
 * fragment by type, open an entry of the More menu, read a list's texts after idling, and accept
 * the first choice of a picker dialog. Reads of server.table(...).get(0) expect the row a test
 * just caused to be the table's first.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.transform.custom.base.ClewTransformCustomAct;
import com.lorberix.agency.app.module.clew.transform.custom.create.base.CustomCreateAct;
import com.lorberix.agency.app.module.custom.buy_rent.BuyRentFrag;
import com.lorberix.agency.app.module.custom.detail.actionlog.ActionLogFrag;
import com.lorberix.agency.app.module.custom.detail.actionlog.followup.FollowUpFrag;
import com.lorberix.agency.app.module.custom.detail.actionlog.look.LookFrag;
import com.lorberix.agency.app.module.custom.detail.actionlog.operating.OperationFrag;
import com.lorberix.agency.app.module.custom.detail.base.CustomDetailAct;
import com.lorberix.agency.app.module.custom.detail.clientneeds.ClientneedsFrag;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/**
 * A customer's detail screen from the customers tab (needs, follow-up, status and type changes,
 * the action log), and creating customers: the three-step wizard and the create screen, started
 * as their helpers start them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerDetailTest {

    /**
     * Set once in startServer and used by every test; rows created in one test stay in the table
     * for the tests that follow.
     */
    private static StubServer server;

    /**
     * JUnit requires a static method here, so the server is up before the first test builds any
     * screen.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    /**
     * Returns the first fragment in the manager's current list that is an instance of type,
     * subclasses included; the cast holds because isInstance was checked just before it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        // Fails with the missing type's name, so the test stops here instead of with a null
        // reference later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the More menu of the detail screen and taps the entry. */
    private static View more(FragmentActivity detail, String entry) {
        // The detail screen's More button opens a popup menu whose rows are matched by their
        // tv_text.
        detail.findViewById(R.id.ll_more).performClick();
        View menu = Customers.popup().getContentView();
        Customers.row(menu, R.id.rcv_baseinfo_tools, R.id.tv_text, entry).performClick();
        // The wait after the tap lets the entry's own popup replace the menu before it is fetched.
        AppHost.idle(1000);
        // Customers.popup() is read again after the tap, so the returned view is the entry's
        // panel, such as the status list or the type form, and not the menu read above.
        return Customers.popup().getContentView();
    }

    private static List<String> texts(Fragment page, int list, int id) {
        // Idles before reading so rows from a load still in progress are counted.
        AppHost.idle(500);
        return Customers.texts(page.getView(), list, id);
    }

    @Test
    public void theDetailShowsNeedsAndLogsAFollowUpAStatusAndATypeChange() throws Exception {
        // The returned id ties the lease demand and the take-look row below to this customer.
        String id = Customers.create(server, "详情客户", "340", "0", "{\"selling_price_low\":\"150\",\"selling_price_high\":\"250\"}");
        JSONObject lease = new JSONObject();
        lease.put("customer_id", id);
        lease.put("lease_price_low", "3000");
        lease.put("lease_price_high", "4000");
        // parseArray stores block as a nested JSON array, one inner array per chosen area, rather
        // than as a string.
        lease.put("block", JSONObject.parseArray("[[\"2184\",\"350206\",\"3502062\"]]"));
        server.create("customerleasedemand", lease);
        // The nested community_name is the text the look list shows later.
        JSONObject look = JSONObject.parseObject("{\"take_look_time\":\"2024-05-02 15:00\",\"take_summarize\":\"满意采光\","
                + "\"houseInformation\":{\"housing_number\":\"FY1001\",\"transaction_type\":\"2\",\"communityInformation\":{\"community_name\":\"海景花园\"}}}");
        look.put("customer_id", id);
        server.create("takelook", look);
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        BuyRentFrag both = Customers.openTab(main, 2);
        // Tapping the customer's row in this tab starts the detail activity, which AppHost.next
        // returns.
        Customers.row(both.getView(), R.id.recycler, R.id.tv_name, "详情客户").performClick();
        FragmentActivity detail = (FragmentActivity) AppHost.next();
        assertTrue(detail instanceof CustomDetailAct);
        AppHost.idle(1000);
        AppHost.snap(detail, "customer-detail");
        assertEquals("女", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());
        ClientneedsFrag needs = fragment(detail.getSupportFragmentManager(), ClientneedsFrag.class);
        // Two need rows are expected: the buy demand passed to Customers.create and the lease
        // demand added above.
        assertEquals("[买房需求, 租房需求]", texts(needs, R.id.recycler, R.id.tv_tv_need_type).toString());
        assertEquals("湖里万达", texts(needs, R.id.recycler, R.id.tv_yixiang_quyu).get(1));

        detail.findViewById(R.id.tv_followup).performClick();
        // Index 1 and the text are passed to the follow-up helper; the stored content is then read
        // back from the server table.
        Customers.writeFollowUp(detail.getSupportFragmentManager(), 1, "带客户看了三套房");
        assertEquals("带客户看了三套房", server.table("customerfollowup").get(0).getString("follow_up_content"));

        View status = more(detail, "更改状态");
        Customers.row(status, R.id.rv_status, R.id.tv_name, "暂缓").performClick();
        status.findViewById(R.id.tv_queding).performClick();
        AppHost.idle(1000);
        // The status code is compared as stored, as a string.
        assertEquals("3042", server.find("customerresource", id).getString("customer_condition"));

        View type = more(detail, "更改类型");
        type.findViewById(R.id.ll_rent).performClick();
        ((EditText) type.findViewById(R.id.et_reason)).setText("只想先租");
        type.findViewById(R.id.tv_queding).performClick();
        AppHost.idle(1500);
        assertEquals("339", server.find("customerresource", id).getString("entrust_type"));
        // After the type change the needs list is read again and holds only the rent need.
        assertEquals("the needs follow the new type", "[租房需求]", texts(needs, R.id.recycler, R.id.tv_tv_need_type).toString());

        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.idle(500);
        ActionLogFrag log = fragment(detail.getSupportFragmentManager(), ActionLogFrag.class);
        LookFrag looks = fragment(log.getChildFragmentManager(), LookFrag.class);
        assertEquals("[海景花园]", texts(looks, R.id.rcv, R.id.tv_fangyuan).toString());
        // routes.put returns the route it replaces, so page keeps the working handler for
        // restoring it below.
        Map<String, StubServer.Route> routes = AppHost.routes(server);
        StubServer.Route page = routes.put("takelook/page", call -> {
            throw new StubServer.Reply(500, "服务器繁忙");
        });
        SmartRefreshLayout refresh = looks.getView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Each poll idles first so the failing reply can arrive and raise its toast before the
        // text is compared.
        assertTrue(AppHost.waitFor(() -> {
            AppHost.idle(100);
            return "服务器繁忙".equals(ShadowToast.getTextOfLatestToast());
        }));
        AppHost.idle(1500);
        routes.put("takelook/page", page);
        // After the failure the indicator is closed and the rows loaded earlier are still shown.
        assertFalse("a failed refresh stops its indicator", refresh.getState().isOpening);
        assertEquals("[海景花园]", texts(looks, R.id.rcv, R.id.tv_fangyuan).toString());
        ((ViewPager) log.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        // The operation log lists the newest change first: the type change made after the status
        // change.
        assertEquals("[更改类型：买租 → 租房, 更改状态：有效 → 暂缓]",
                texts(fragment(log.getChildFragmentManager(), OperationFrag.class), R.id.rcv, R.id.tv_biaoqian).toString());
        AppHost.snap(detail, "customer-operations");

        // The screen is finished and opened again from tab 1, so the follow-up log is loaded for
        // the new activity.
        detail.finish();
        BuyRentFrag rent = Customers.openTab(main, 1);
        Customers.row(rent.getView(), R.id.recycler, R.id.tv_name, "详情客户").performClick();
        FragmentActivity again = (FragmentActivity) AppHost.next();
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.idle(500);
        log = fragment(again.getSupportFragmentManager(), ActionLogFrag.class);
        assertEquals("[带客户看了三套房]", texts(fragment(log.getChildFragmentManager(), FollowUpFrag.class), R.id.recycler, R.id.tv_content).toString());

        type = more(again, "更改类型");
        type.findViewById(R.id.ll_rent_sell).performClick();
        ((EditText) type.findViewById(R.id.et_reason)).setText("买租都看");
        type.findViewById(R.id.tv_queding).performClick();
        AppHost.idle(1500);
        // The needs fragment is looked up in the new activity; the one held in needs belongs to
        // the finished screen.
        needs = fragment(again.getSupportFragmentManager(), ClientneedsFrag.class);
        // Two rows, not three, show that changing back to buy and rent replaces the list.
        assertEquals("the needs are loaded anew, not added", "[买房需求, 租房需求]", texts(needs, R.id.recycler, R.id.tv_tv_need_type).toString());
    }

    /** Picks the first option of the picker that the row opens. */
    private static void pickFirst(View form, int row) {
        // Clicks the row, polls until the latest AlertDialog is showing, then presses its positive
        // button so the dialog's first option is taken.
        form.findViewById(row).performClick();
        AppHost.waitFor(() -> {
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            return picker != null && picker.isShowing();
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
    }

    @Test
    public void theWizardCreatesACustomerThatLists() throws Exception {
        JSONObject community = new JSONObject();
        community.put("community_name", "中山路小区");
        community.put("region_district", "3502031");
        // The community is stored first so that its id is what the wizard's intended community
        // holds, as checked after submit.
        String communityId = server.create("communityinformation", community).getString("id");
        JSONObject lead = ClewTest.lead("clue.memberclue", "向导客户", "A1001", 0);
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        // Nothing in the app starts the wizard: the host starts it through its own starter.
        ClewTransformCustomAct.startCallActByClewCustom(main, ClewBasePresenter.CLEWTYPE.CUSTOM,
                FClewCustomInfo.fromJSONAuto(lead.toJSONString(), FClewCustomInfo.class));
        FragmentActivity wizard = (FragmentActivity) AppHost.next();
        assertTrue(wizard instanceof ClewTransformCustomAct);
        AppHost.idle(500);
        View form = wizard.findViewById(R.id.fragment_container);
        // The name field starts filled from the lead's name.
        assertEquals("向导客户", ((EditText) form.findViewById(R.id.et_khmc)).getText().toString());
        pickFirst(form, R.id.rl_khxb);
        pickFirst(form, R.id.rl_wtlx);
        pickFirst(form, R.id.rl_hyzk);
        AppHost.snap(wizard, "wizard-1");
        wizard.findViewById(R.id.tv_next).performClick();
        AppHost.idle(500);
        // The next button reading 提交 marks the second step as the last input step.
        assertEquals("提交", ((TextView) wizard.findViewById(R.id.tv_next)).getText().toString());

        // fields and values are parallel arrays: values[i] goes into fields[i], for example 200
        // into et_yxsq_1 and 18 into et_lc_2.
        int[] fields = {R.id.et_yxsq_1, R.id.et_yxsq_2, R.id.et_sf_1, R.id.et_sf_2, R.id.et_yg_1, R.id.et_yg_2,
                R.id.et_mg_1, R.id.et_mg_2, R.id.et_lc_1, R.id.et_lc_2, R.id.et_hx_1, R.id.et_hx_2};
        String[] values = {"200", "300", "60", "90", "1", "2", "80", "120", "3", "18", "2", "3"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        // Each of these eight rows opens a picker and keeps its first option.
        for (int row : new int[]{R.id.rl_zx, R.id.rl_cx, R.id.rl_loun, R.id.rl_fkfs, R.id.rl_yongtu, R.id.rl_gfmd, R.id.rl_chewei, R.id.rl_dianti}) {
            pickFirst(form, row);
        }
        pickFirst(form, R.id.rl_ytsq);
        pickFirst(form, R.id.rl_yxxq);
        AppHost.snap(wizard, "wizard-2");
        wizard.findViewById(R.id.tv_next).performClick();
        AppHost.idle(1000);

        JSONObject customer = server.table("customerresource").get(0);
        assertEquals("向导客户", customer.getString("customer_name"));
        assertEquals("3081", customer.getString("customer_marital_status"));
        JSONObject need = server.table("customerbuydemand").get(0);
        assertEquals(customer.getString("id"), need.getString("customer_id"));
        assertEquals("[\"" + communityId + "\"]", need.getJSONArray("intended_community").toJSONString());
        // The bottom bar being gone marks the success step after submit.
        assertEquals("the success step shows", View.GONE, wizard.findViewById(R.id.cl_bottomview).getVisibility());
        AppHost.snap(wizard, "wizard-3");

        wizard.finish();
        BuyRentFrag buy = Customers.openTab(main, 0);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) buy.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(AppHost.waitFor(() -> {
            AppHost.idle(100);
            return Customers.texts(buy.getView(), R.id.recycler, R.id.tv_name).contains("向导客户");
        }));
    }

    @Test
    public void theCreateScreenStoresTheLeadAsACustomer() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        FClewCustomInfo lead = JSONObject.parseObject("{\"id\":\"502\",\"real_name\":\"线索客户\",\"mobile\":\"13900000502\"}", FClewCustomInfo.class);
        // The lead's id, 502, should end up as the customer's clue_id.
        CustomCreateAct.starActByClew(main, lead);
        FragmentActivity create = (FragmentActivity) AppHost.next();
        AppHost.idle(1000);
        AppHost.snap(create, "customer-create");
        // tv_right saves the form; the row is then read from the server and the activity is
        // expected to be finishing.
        create.findViewById(R.id.tv_right).performClick();
        AppHost.idle(1000);
        JSONObject customer = server.table("customerresource").get(0);
        assertEquals("线索客户", customer.getString("customer_name"));
        assertEquals("502", customer.getString("clue_id"));
        assertTrue(create.isFinishing());
    }
}
