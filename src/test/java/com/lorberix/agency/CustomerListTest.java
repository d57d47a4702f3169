/*
 * Exercises the customers tab, its filter popups, a failing list, the row actions and the search
 * screen under Robolectric, using one StubServer shared by the class. Tests seed customers with
 * Customers.create, open a tab with Customers.openTab, and read rows back in screen order through
 * names. The helpers open, tap and label wrap the filter flow: open clicks a filter tab and
 * returns the popup's content, tap clicks a row found by its text, and label idles and then reads
 * the tab's caption. A test that swaps a server route keeps the route it replaced and puts it
 * back, since the server lives for the whole class.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.custom.buy_rent.BuyRentFrag;
import com.lorberix.agency.app.module.custom.detail.base.CustomDetailAct;
import com.lorberix.agency.app.module.custom.search.CustomSearchAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.common.eventbus.RefreshCustomListEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/**
 * The customers tab from the app's start, against the stand-in: the three lists with refresh, load
 * more and reloads; the filter popups and the rules they send; a failing list; the row actions
 * (numbers to call, WeChat, a text follow-up, an empty one refused); the search screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerListTest {

    /**
     * Two buy demands that differ in price range, room range and area, so each filter tried below
     * keeps one of the two customers and drops the other; the first produces the row text
     * 150-250万/2-3室/南.
     */
    private static final String BUY_150_250 = "{\"selling_price_low\":\"150\",\"selling_price_high\":\"250\",\"room_type_low\":\"2\","
            + "\"room_type_high\":\"3\",\"aspect\":\"962\",\"block\":[[\"2184\",\"350203\",\"3502032\"]]}";
    private static final String BUY_350_450 = "{\"selling_price_low\":\"350\",\"selling_price_high\":\"450\",\"room_type_low\":\"4\","
            + "\"room_type_high\":\"4\",\"block\":[[\"2184\",\"350206\",\"3502061\"]]}";

    /**
     * Started once in startServer; customers added by one test stay for the later ones.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    private static List<String> names(BuyRentFrag list) {
        // Texts come from the recycler's tv_name views in on-screen order.
        return Customers.texts(list.getView(), R.id.recycler, R.id.tv_name);
    }

    @Test
    public void theListsShowTheirCustomersLoadMoreAndReload() throws Exception {
        // Eleven buy customers fill a first page of ten; the newest, 买房客户11, comes first and 买房客户1
        // is left for the second page.
        for (int i = 1; i <= 11; i++) {
            Customers.create(server, "买房客户" + i, "338", "1", BUY_150_250);
        }
        // Stored with a different type code, this customer should be missing from tab 0 and listed
        // in tab 1.
        Customers.create(server, "租房客户", "339", "2", "{\"lease_price_low\":\"3000\",\"lease_price_high\":\"4000\"}");
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        BuyRentFrag buy = Customers.openTab(main, 0);
        AppHost.snap(main, "customers-buy");
        List<String> firstPage = names(buy);
        assertEquals(10, firstPage.size());
        assertEquals("买房客户11", firstPage.get(0));
        assertFalse(firstPage.contains("租房客户"));
        View row = Customers.row(buy.getView(), R.id.recycler, R.id.tv_name, "买房客户11");
        assertEquals("150-250万/2-3室/南", ((TextView) row.findViewById(R.id.tv_yixiang)).getText().toString());
        assertEquals("莲前", ((TextView) row.findViewById(R.id.tv_yixiang_quyu)).getText().toString());

        ((SmartRefreshLayout) buy.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue("the next page is added", AppHost.waitFor(() -> {
            AppHost.idle(100);
            return names(buy).contains("买房客户1");
        }));
        // The first ten names are unchanged after load more, so the next page was added after them
        // rather than replacing them.
        assertEquals(firstPage, names(buy).subList(0, 10));

        assertTrue(names(Customers.openTab(main, 1)).contains("租房客户"));

        Customers.create(server, "新来的客户", "338", "0", null);
        // A customer stored after the list loaded appears only once a RefreshCustomListEvent is
        // posted on the default EventBus.
        EventBus.getDefault().post(new RefreshCustomListEvent());
        assertTrue(AppHost.waitFor(() -> names(buy).contains("新来的客户")));

        buy.getParentFragment().getView().findViewById(R.id.iv_luke).performClick();
        AppHost.idle(100);
        // The add button on the parent fragment starts FazH5WebAct; the started Intent is read
        // from the application's shadow.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FazH5WebAct.class.getName(), add.getComponent().getClassName());
        assertEquals("新增客源", add.getStringExtra("title"));
    }

    /** Opens a filter popup from its tab and returns the popup's view. */
    private static View open(BuyRentFrag list, int tab) {
        list.getView().findViewById(tab).performClick();
        // The popup is read right after the click and the wait comes after, so the returned view
        // is the one the click opened.
        View popup = Customers.popup().getContentView();
        AppHost.idle(500);
        return popup;
    }

    /** Taps the row of the list showing the text (or the text itself, where the row has no click). */
    private static void tap(View root, int listId, int textId, String text) {
        View row = Customers.row(root, listId, textId, text);
        (row.hasOnClickListeners() ? row : row.findViewById(textId)).performClick();
    }

    private static String label(BuyRentFrag list, int id) {
        // The wait lets the confirmed filter's request finish before the caption and list are
        // read.
        AppHost.idle(1000);
        return ((TextView) list.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theFiltersSendTheirRulesAndNarrowTheList() throws Exception {
        String near = Customers.create(server, "莲前客户", "338", "0", BUY_150_250);
        String far = Customers.create(server, "五缘湾客户", "338", "2", BUY_350_450);
        // The sources are set directly on the stored rows, so the source filter later matches both
        // customers.
        server.find("customerresource", near).put("entrust_source", "3022");
        server.find("customerresource", far).put("entrust_source", "3023");
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        BuyRentFrag list = Customers.openTab(main, 0);

        View area = open(list, R.id.ll_quyu);
        tap(area, R.id.rv_quyu, R.id.tv_quyu_name, "思明区");
        tap(area, R.id.rv_jiedao, R.id.tv_jiedao_name, "莲前");
        AppHost.snap(area, "customers-area");
        area.findViewById(R.id.tv_confirm).performClick();
        assertEquals("莲前", label(list, R.id.tv_select_quyu));
        assertTrue(names(list).contains("莲前客户"));
        assertFalse(names(list).contains("五缘湾客户"));
        // ll_reset is tapped in the reopened popup, then confirm is pressed through the view kept
        // from the first open, so the list is cleared of the area filter before the next one.
        open(list, R.id.ll_quyu).findViewById(R.id.ll_reset).performClick();
        area.findViewById(R.id.tv_confirm).performClick();

        View budget = open(list, R.id.ll_budget);
        tap(budget, R.id.rv_price, R.id.tv_name, "100-200万");
        budget.findViewById(R.id.tv_confirm).performClick();
        assertEquals("100-200万", label(list, R.id.tv_budget));
        assertTrue(names(list).contains("莲前客户"));
        assertFalse(names(list).contains("五缘湾客户"));
        open(list, R.id.ll_budget).findViewById(R.id.ll_reset).performClick();
        ((EditText) budget.findViewById(R.id.et_min_sell)).setText("500");
        ((EditText) budget.findViewById(R.id.et_max_sell)).setText("300");
        budget.findViewById(R.id.tv_confirm).performClick();
        assertEquals("a typed range is sent low to high", "300-500", label(list, R.id.tv_budget));
        assertTrue(names(list).contains("五缘湾客户"));
        assertFalse(names(list).contains("莲前客户"));
        open(list, R.id.ll_budget).findViewById(R.id.ll_reset).performClick();
        budget.findViewById(R.id.tv_confirm).performClick();

        View more = open(list, R.id.ll_more);
        View rooms = Customers.row(more, R.id.rcv, R.id.tv_keyname, "买房户型");
        tap(rooms, R.id.rcv_item, R.id.tv_msg, "2室");
        tap(Customers.row(more, R.id.rcv, R.id.tv_keyname, "客户级别"), R.id.rcv_item, R.id.tv_msg, "A级");
        more.findViewById(R.id.tv_confirm).performClick();
        // With choices made in more than one group the caption reads 多选.
        assertEquals("多选", label(list, R.id.tv_more));
        assertTrue(names(list).contains("莲前客户"));
        assertFalse(names(list).contains("五缘湾客户"));
        open(list, R.id.ll_more).findViewById(R.id.ll_reset).performClick();
        more.findViewById(R.id.tv_confirm).performClick();

        View source = open(list, R.id.ll_laiyuan);
        tap(source, R.id.rv_huxing, R.id.tv_name, "网络平台");
        tap(source, R.id.rv_huxing, R.id.tv_name, "老客户介绍");
        source.findViewById(R.id.tv_confirm).performClick();
        assertEquals("多选", label(list, R.id.tv_laiyuan));
        // Both chosen sources are sent, so both seeded customers are listed.
        assertEquals(2, names(list).size());

        View sort = open(list, R.id.ll_paixu);
        tap(sort, R.id.rv_paixu, R.id.tv_name, "最早录入");
        sort.findViewById(R.id.tv_confirm).performClick();
        assertEquals("最早录入", label(list, R.id.tv_paixu));
        // The earliest-entered order puts 莲前客户, created first, at the top.
        assertEquals("莲前客户", names(list).get(0));
        assertEquals("五缘湾客户", names(list).get(1));
    }

    @Test
    public void aFailingListStopsItsIndicatorsKeepsItsRowsAndAsksForAFailedPageAgain() throws Exception {
        // Created before the other ten, this customer is the oldest and so falls on the second
        // page of ten.
        Customers.create(server, "第二页的客户", "338", "1", null);
        for (int i = 0; i < 10; i++) {
            Customers.create(server, i == 0 ? "留在列表的客户" : "客户" + i, "338", "1", null);
        }
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        BuyRentFrag list = Customers.openTab(main, 0);
        assertTrue(names(list).contains("留在列表的客户"));
        Map<String, StubServer.Route> routes = AppHost.routes(server);
        // The working route is kept so the finally block can restore it even if an assertion
        // fails.
        StubServer.Route page = routes.get("customerresource/page");
        routes.put("customerresource/page", call -> {
            throw new StubServer.Reply(500, "服务器繁忙");
        });
        try {
            SmartRefreshLayout refresh = list.getView().findViewById(R.id.refreshLayout);
            refresh.autoRefresh();
            // Each poll idles so the failing reply can arrive and its toast can show.
            assertTrue(AppHost.waitFor(() -> {
                AppHost.idle(100);
                return "服务器繁忙".equals(ShadowToast.getTextOfLatestToast());
            }));
            AppHost.idle(1500);
            assertFalse("the indicator stops", refresh.getState().isOpening);
            // The failed refresh leaves the rows loaded earlier in place.
            assertTrue(names(list).contains("留在列表的客户"));

            // The failing toast's text equals the earlier one, so a rise in the toast count is
            // what shows the load more failed too.
            int toasts = ShadowToast.shownToastCount();
            refresh.autoLoadMore();
            assertTrue(AppHost.waitFor(() -> {
                AppHost.idle(100);
                return ShadowToast.shownToastCount() > toasts;
            }));
            AppHost.idle(1500);
            routes.put("customerresource/page", page);
            // With the route restored, the next load more asks for the failed page again, which
            // holds the oldest customer.
            refresh.autoLoadMore();
            assertTrue("the failed page comes on the next load", AppHost.waitFor(() -> {
                AppHost.idle(100);
                return names(list).contains("第二页的客户");
            }));
        } finally {
            routes.put("customerresource/page", page);
        }
    }

    @Test
    public void rowActionsOfferTheNumbersCopyForWeChatAndStoreAFollowUp() throws Exception {
        String id = Customers.create(server, "行动客户", "338", "1", null);
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        BuyRentFrag list = Customers.openTab(main, 0);
        View row = Customers.row(list.getView(), R.id.recycler, R.id.tv_name, "行动客户");

        row.findViewById(R.id.iv_dianhua).performClick();
        View numbers = Customers.popup().getContentView();
        AppHost.snap(numbers, "customers-numbers");
        // The number popup's first entry sits two levels down; its first child holds the name and
        // relation and its second the number.
        ViewGroup item = (ViewGroup) ((ViewGroup) ((ViewGroup) numbers).getChildAt(0)).getChildAt(0);
        assertEquals("行动客户 本人", ((TextView) item.getChildAt(0)).getText().toString());
        // The expected number is built from the customer's id, as the test expects
        // Customers.create to store it.
        assertEquals("1380000" + id, ((TextView) item.getChildAt(1)).getText().toString());
        Customers.popup().dismiss();

        // With activity checks on, starting an activity that nothing resolves throws, so the app
        // has no messaging app to open and shows its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.iv_wx).performClick();
        // The customer's name is copied to the clipboard before the messaging app is looked for.
        assertEquals("行动客户", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString());
        // The toast is read only after 2100 ms of idling.
        AppHost.idle(2100);
        assertEquals("未检测到微信", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        row.findViewById(R.id.iv_genjin).performClick();
        // Choice 1 of the follow-up dialog is stored as the label 面谈, checked below with the
        // customer id and the text.
        Customers.writeFollowUp(list.getChildFragmentManager(), 1, "约了周六看房");
        JSONObject followUp = server.table("customerfollowup").get(0);
        assertEquals(id, followUp.getString("customer_id"));
        assertEquals("面谈", followUp.getString("follow_up_label_text"));
        assertEquals("约了周六看房", followUp.getString("follow_up_content"));
    }

    @Test
    public void anEmptyFollowUpIsRefused() throws Exception {
        Customers.create(server, "空跟进客户", "338", "1", null);
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        BuyRentFrag list = Customers.openTab(main, 0);
        int stored = server.table("customerfollowup").size();
        Customers.row(list.getView(), R.id.recycler, R.id.tv_name, "空跟进客户").findViewById(R.id.iv_genjin).performClick();
        // A text of one space counts as empty: a toast asks for a note and the follow-up table
        // keeps its size.
        Customers.writeFollowUp(list.getChildFragmentManager(), 0, " ");
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.table("customerfollowup").size());
    }

    @Test
    public void theSearchFindsCustomersByNameAndOpensTheirDetail() throws Exception {
        Customers.create(server, "搜索目标客户", "338", "1", null);
        Customers.create(server, "另一位客户", "338", "1", null);
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        Customers.openTab(main, 0).getView().findViewById(R.id.ll_go_search).performClick();
        FragmentActivity search = (FragmentActivity) AppHost.next();
        assertTrue(search instanceof CustomSearchAct);
        AppHost.idle(500);
        // Calls made while the screen opened are cleared, so only the requests caused by typing
        // are counted.
        server.calls.clear();
        ((EditText) search.findViewById(R.id.et_key)).setText("搜索目标");
        // The second keystroke comes 300 ms after the first, before the search fires, so only one
        // request for the full text is expected.
        AppHost.idle(300);
        ((EditText) search.findViewById(R.id.et_key)).getText().append("客");
        AppHost.idle(1500);
        AppHost.snap(search, "customers-search");
        assertEquals("one search, once the typing stops", 1, server.calls.stream().filter("customerresource/page"::equals).count());
        assertEquals("[搜索目标客户]", Customers.texts(search.getWindow().getDecorView(), R.id.rcv, R.id.tv_name).toString());
        Customers.row(search.getWindow().getDecorView(), R.id.rcv, R.id.tv_name, "搜索目标客户").performClick();
        assertTrue(AppHost.next() instanceof CustomDetailAct);
    }
}
