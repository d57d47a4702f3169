/*
 * Robolectric tests that drive the logged-in main screen and its home tab against a StubServer
 * that is started again before every test. Each test starts the app, either logged in or through
 * the log-in screen, and waits in home() for the expected home tabs and the cached manager flag.
 * It then clicks views or calls the H5 bridge objects directly, and checks started intents,
 * toasts, popups, WebView loads and evaluated JavaScript. The shared WebView holders are static,
 * so they are reset before each test. The await, first, shownList, text and route helpers read the
 * UI as it settles.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorberix.agency.app.module.home.kanban.KanBanWebViewUtils;
import com.lorberix.agency.app.module.main.VpMainAct;
import com.lorberix.agency.app.module.myself.login.LoginAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebViewUtils;
import com.lorberix.agency.app.module.radar.base.RadarBaseFrag;
import com.lorberix.agency.common.bean.SpiderBean;
import com.lorberix.agency.views.my.CircleProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.base.f.BaseFrag;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.JnCache;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stub.server.StubServer;

/**
 * The logged-in main screen and its home tab against the backend stand-in: the bottom
 * tabs, the follow-up tip, the home tabs by role, the workbench with its figures, news and promoted
 * listings, its shortcuts, the H5 page host with the page's bridge calls, the data board and the
 * news channels. A tall screen lets the whole workbench show in one PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeTest {

    /**
     * Static so the static helpers and every test reach the server of the current test; tests read
     * its data, sessions and tables directly to compute expected values.
     */
    private static StubServer server;

    /** The stand-in as its data files give it: each test starts from them. */
    @Before
    public void startServer() throws Exception {
        // JUnit gives no fixed order for two @Before methods in one class, and this one and
        // noWebViewsYet touch separate state, so either order works.
        server = AppHost.startServer();
    }

    /**
     * Parses the JSON text with fastjson and stores it in the named table, returning what
     * server.create returns; rows made before home() shows up in the screens the test opens.
     */
    private JSONObject make(String table, String json) {
        return server.create(table, JSON.parseObject(json));
    }

    /** A fresh app process has no shared H5 WebViews yet. */
    @Before
    public void noWebViewsYet() {
        // These static holders outlive a test in the same JVM; nulling them makes a later await on
        // kanBanWebView != null wait for this test's own WebView instead of passing at once on the
        // last test's one.
        FazH5WebViewUtils.fazWebView = null;
        FazH5WebViewUtils.isReady = false;
        KanBanWebViewUtils.kanBanWebView = null;
        KanBanWebViewUtils.isReady = false;
    }

    /** Lets the app run (its clock going) until the condition holds, as answers may come late. */
    static void await(String what, BooleanSupplier condition) {
        // waitFor only reports a boolean, so assertTrue turns a timeout into a failure carrying
        // the message. Each poll idles 50 ms first so posted and delayed work runs. A
        // RuntimeException such as a NullPointerException from a view or adapter that is not there
        // yet counts as not yet; an AssertionError is not caught and fails at once.
        assertTrue(what, AppHost.waitFor(() -> {
            AppHost.idle(50);
            try {
                return condition.getAsBoolean();
            } catch (RuntimeException notYet) {
                return false;
            }
        }));
    }

    /** The main screen once the home tab has its tabs (of an agent: two). */
    static Activity home(Activity main, int tabs) {
        // The non-null check on the dianzhang cache means the role answer has arrived, so a test
        // reading that flag right after sees a settled TRUE or FALSE.
        await("the home tabs", () -> homeTabs(main).size() == tabs && JnCache.getCache(main, "dianzhang") != null);
        // Empties the queue of started activities so a later getNextStartedActivity sees only
        // intents caused by the test's own clicks.
        drainStarted();
        return main;
    }

    /**
     * Fills phone and password, taps log in and fails the test if the log-in screen does not
     * finish within waitFor's limit; the 500 ms idle then lets work posted by the log-in run
     * before the caller looks at the screen.
     */
    static void logIn(Activity login, String username) {
        ((EditText) login.findViewById(R.id.phone_et)).setText(username);
        ((EditText) login.findViewById(R.id.pwd_et)).setText("123456");
        login.findViewById(R.id.login_tv).performClick();
        assertTrue(AppHost.waitFor(login::isFinishing));
        AppHost.idle(500);
    }

    /**
     * Works for any activity whose layout has a SlidingTabLayout with id tablayout, so it serves
     * both the main screen and the news channel screen; an agent gives two titles, a manager
     * three.
     */
    static List<String> homeTabs(Activity main) {
        SlidingTabLayout tabs = main.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        return titles;
    }

    /** The H5 route the started FazH5WebAct was given. */
    static String route(Intent intent) {
        // Uses the extra's toString, which the assertions compare with text such as
        // {url:'/pages/loan-calc/loan-calc'}; throws NullPointerException when the intent has no
        // H5URLBean extra.
        return intent.getSerializableExtra("H5URLBean").toString();
    }

    static ShadowWebView web(com.tencent.smtt.sdk.WebView x5) {
        // The cast to the platform WebView is what lets Robolectric's ShadowWebView report the
        // last loaded URL and the last evaluated JavaScript of the SDK WebView.
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Leaves the started screens unopened. */
    static void drainStarted() {
        // Each call removes one intent from the queue, so looping until null empties it; continue
        // is only there as a loop body.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    @Test
    public void mainScreenSwitchesTabsCachesTheSpiderAndTipsToFollowUp() throws Exception {
        // home(…, 2) waits for the agent's two home tabs, and the cached spider must hold the same
        // toutiao value as the server's spider data.
        VpMainAct main = (VpMainAct) home(AppHost.startLoggedIn(), 2);
        assertEquals(server.data.getJSONObject("spider").getString("toutiao"), ((SpiderBean) JnCache.getCache(main, "spider")).getToutiao());
        // Ends on tab1 again after visiting every bottom tab, so the shown fragment is tab1's;
        // tab1 is clicked twice but its fragment must still be made only once.
        for (int tab : new int[]{R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.iv_center_tab, R.id.tab1}) {
            main.findViewById(tab).performClick();
            AppHost.idle(300);
        }
        int tabs = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFrag) {
                tabs++;
                // The message is the fragment's class name; only the RadarBaseFrag may be visible,
                // and each other BaseFrag must be hidden.
                assertEquals(f.getClass().getSimpleName(), f instanceof RadarBaseFrag, !f.isHidden());
            }
        }
        assertEquals("each tab's fragment is made once", 5, tabs);

        // Back from the log-in screen: the agent has not followed anything up today.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A pause and resume pair makes the screen run its resume path again, which leads to the
        // follow-up tip.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        // getLatestPopupWindow returns null until some popup has been made, and the
        // NullPointerException that follows counts as not yet inside await.
        await("the tip shows", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.snap(tip.getContentView(), "home-follow-up-tip");
        // Tapping tv_tofollow must close the tip, which the next line checks on the same
        // PopupWindow object.
        tip.getContentView().findViewById(R.id.tv_tofollow).performClick();
        assertFalse(tip.isShowing());
        // A follow-up row with job number A1001, the logged-in agent, so the next resume finds one
        // and must not show the tip again.
        make("customerfollowup", "{\"job_number\":\"A1001\",\"desc\":\"电话回访\"}");
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        AppHost.idle(1500);
        assertFalse("no tip once a follow-up is made today", tip.isShowing());

        // The first back press only shows a toast; the screen must keep running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press within two seconds would end the process; it is not made.
    }

    @Test
    public void anAgentsHomeHasWorkbenchAndBusinessSchool() throws Exception {
        Activity main = home(AppHost.startLoggedIn(), 2);
        assertEquals(List.of("工作台", "商学院"), homeTabs(main));
        assertEquals(Boolean.FALSE, JnCache.getCache(main, "dianzhang"));
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppHost.idle(500);
        // Expected size is 25 sp in pixels: with a scaledDensity of 2 that is 50 px, and the check
        // allows a gap of 0.1.
        assertEquals("the chosen tab is large", 25f * main.getResources().getDisplayMetrics().scaledDensity,
                ((SlidingTabLayout) main.findViewById(R.id.tablayout)).getTitleView(1).getTextSize(), 0.1f);
    }

    /** A page finds the token expired; a store manager logs in and the home tab gains the data board. */
    @Test
    public void loggingInAsAManagerAddsTheDataBoardTab() throws Exception {
        Activity main = home(AppHost.startLoggedIn(), 2);
        // Opens an H5 page so there is a page to be closed when the bridge reports the expired
        // token.
        main.findViewById(R.id.ll_xiaoshou).performClick();
        Activity page = AppHost.next();
        // Calling login on a new bridge object acts as the page reporting an expired token; the
        // app must close the H5 page and start LoginAct.
        new FazH5WebViewUtils.FazJavascriptInterface().login("");
        await("the H5 pages close", page::isFinishing);
        Activity login = AppHost.next();
        assertTrue(login instanceof LoginAct);
        // manager01 logs in; the same main activity then rebuilds its home tabs with the data
        // board in the middle.
        logIn(login, "manager01");
        await("three tabs", () -> homeTabs(main).size() == 3);
        assertEquals(List.of("工作台", "看板", "商学院"), homeTabs(main));
        await("the manager is cached", () -> Boolean.TRUE.equals(JnCache.getCache(main, "dianzhang")));
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // setCurrentItem with smooth scroll off jumps straight to page 1, so after this idle the
        // page is laid out and rl_web can be found in the tree.
        AppHost.idle(500);
        assertNotNull("the data board, not the former second tab", main.findViewById(R.id.rl_web));
    }

    @Test
    public void dataBoardLoadsWithTheTokenAndRoutesOnceThePageLaunches() throws Exception {
        // Logs in from the log-in screen first, so the main screen opened by AppHost.main starts
        // as a manager and waits for three tabs.
        Activity login = AppHost.openLogin();
        logIn(login, "manager01");
        Activity main = home(AppHost.main, 3);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // The holder was nulled before the test, so a non-null value means this board made its own
        // WebView.
        await("the board loads", () -> KanBanWebViewUtils.kanBanWebView != null);
        ShadowWebView board = web(KanBanWebViewUtils.kanBanWebView);
        String first = board.getLastLoadedUrl();
        // The URL is built from the agency.server system property, the same address the stub
        // server answers at.
        assertTrue(first, first.startsWith("http://" + System.getProperty("agency.server") + "/h5?t="));
        String token = FTokenUtils.getToken(main, false).getToken();
        // The cached token must be a session of job number A1002, the job of manager01.
        assertEquals("A1002", server.sessions.get(token).getString("job_number"));
        String cookie = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(first);
        // The cookie for the board URL must carry both the token and the k value made from the job
        // number.
        assertTrue(cookie, cookie.contains("Token=" + token) && cookie.contains("k=k-A1002"));
        // Idling 3100 ms, just past three seconds, lets work delayed by up to three seconds run;
        // the URL must still be the first one because the page has not reported launch yet.
        AppHost.idle(3100);
        assertEquals("not reloaded while the page loads", first, board.getLastLoadedUrl());

        // onLaunch on a new bridge object is the page saying it has started; after the delay the
        // app must send the data-board route into it.
        new KanBanWebViewUtils.FazJavascriptInterface().onLaunch("");
        AppHost.idle(3100);
        assertEquals("javascript:receiveAppMessages('route',{url:'/pages/data-board/data-board'})",
                board.getLastEvaluatedJavascript());
        // Saves the URL after launch; 6200 ms is two of the 3100 ms waits, and no new load may
        // happen in that time.
        String launched = board.getLastLoadedUrl();
        AppHost.idle(6200);
        assertEquals("no reload once launched", launched, board.getLastLoadedUrl());
        AppHost.snap(main, "home-data-board");
    }

    @Test
    public void workbenchShowsTheWeeksFiguresNewsAndPromotedListings() throws Exception {
        // Eleven listings, one more than a page of ten, so load more can add rows;
        // transaction_type cycles 1, 2, 3, 1… (i % 3 + 1) and room names run from 120 to 1210.
        for (int i = 0; i < 11; i++) {
            make("houseinformation", ("{\"job_number\":\"A1001\",\"transaction_type\":\"" + (i % 3 + 1)
                    + "\",\"housingCollection\":{\"is_collection\":\"1\"},\"communityInformation\":{\"community_name\":\"翠湖花园\"},"
                    + "\"building_area\":\"89\",\"room\":\"3\",\"hall\":\"2\",\"buildingManage\":{\"building_name\":\"3栋\"},"
                    + "\"unitManage\":{\"unit_name\":\"2单元\"},\"roomManage\":{\"room_name\":\"12" + i + "\"},"
                    + "\"sellingPrice\":{\"price\":\"320\",\"unit_price\":\"35955\"},\"rent\":{\"price\":\"4500\"},"
                    + "\"entry_person\":\"张经纪\",\"update_time\":\"2024-05-06\"}"));
        }
        // One more customer for agent A1001, so the customer figure has a row of its own besides
        // those in the data files.
        make("customerresource", "{\"job_number\":\"A1001\",\"real_name\":\"李先生\"}");
        Activity main = home(AppHost.startLoggedIn(), 2);
        RecyclerView rings = main.findViewById(R.id.rv_lianghua);
        RecyclerView news = main.findViewById(R.id.rv_top_news);
        RecyclerView houses = main.findViewById(R.id.rv_zhutui_fangyuan);
        // Four rings on screen, three news rows and ten listings, the first page of the eleven.
        await("the workbench fills", () -> rings.getChildCount() == 4 && news.getChildCount() == 3
                && houses.getAdapter().getItemCount() == 10);
        AppHost.idle(3000);
        AppHost.snap(main, "home-workbench");

        String[] names = {"新增房源", "新增客源"};
        String[] tables = {"houseinformation", "customerresource"};
        for (int i = 0; i < 2; i++) {
            assertEquals(names[i], ((TextView) rings.getChildAt(i).findViewById(R.id.tv_name)).getText());
            // Counts the agent's rows in the table; the ring's progress is capped at five, so
            // eleven listings give 5.
            long mine = server.table(tables[i]).stream().filter(r -> "A1001".equals(r.getString("job_number"))).count();
            assertEquals(Math.min(5, mine), ((CircleProgressBar) rings.getChildAt(i).findViewById(R.id.cpb)).getmProgress());
        }
        // Five figures with four rings on screen need two pages, so ll_indi holds two dots.
        assertEquals("five figures make two pages", 2, ((android.view.ViewGroup) main.findViewById(R.id.ll_indi)).getChildCount());
        rings.fling(4000, 0);
        // A fling moves one page on, so the first ring shown is the fifth figure.
        await("a fling turns one page", () -> "分享".equals(text(rings.getChildAt(0), R.id.tv_name)));

        RecyclerView channels = main.findViewById(R.id.newschannel_rcv);
        assertEquals("二手房成交量环比回升", text(news.getChildAt(0), R.id.tv_content));
        // Tapping the second channel's title swaps the news rows to that channel's articles.
        channels.getChildAt(1).findViewById(R.id.tv_top_news).performClick();
        AppHost.idle(300);
        assertEquals("公积金贷款额度调整解读", text(news.getChildAt(0), R.id.tv_content));
        // Drains first so the next started intent is the one from tapping the news row.
        drainStarted();
        news.getChildAt(0).performClick();
        assertEquals("{url:'/pages/article/detail/detail?id=4'}",
                route(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));

        // The listing title starts with community name, area and room and hall counts, taken from
        // the row made above.
        assertTrue(text(houses.getChildAt(0), R.id.tv_name).startsWith("翠湖花园 89㎡ 3室2厅"));
        drainStarted();
        houses.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The regex strips everything up to the last dot, so a class name ending in
        // .HouseDetailAct becomes HouseDetailAct; the type extra must be "2".
        assertEquals("HouseDetailAct 2", detail.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + detail.getStringExtra("type"));
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadMore();
        // autoLoadMore fetches the next page, which holds the eleventh listing; autoRefresh must
        // then bring the list back to the first ten.
        await("more listings", () -> houses.getAdapter().getItemCount() > 10);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        await("the first page again", () -> houses.getAdapter().getItemCount() == 10);
    }

    /**
     * Depth-first search: returns the view itself if it matches, else the first match among its
     * children in order, else null; the loop checks for ViewGroup on every pass, so a plain view
     * ends it at once.
     */
    static <T> T first(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = first(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list of the pager's page on screen. */
    static RecyclerView shownList(Activity activity, int listId) {
        // A ViewPager lays its pages side by side, and the shown page's left edge equals the
        // pager's scrollX: with width W and page 2 shown, scrollX is 2W and that page starts at
        // 2W.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(listId);
            }
        }
        // During a scroll no page matches; await treats this IllegalStateException as not yet.
        throw new IllegalStateException("no page shows");
    }

    /**
     * The row form of text, for items inside a RecyclerView; the Activity overload above searches
     * the whole screen.
     */
    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void workbenchShortcutsOpenTheirScreens() throws Exception {
        Activity main = home(AppHost.startLoggedIn(), 2);
        // Each row gives a view id, the simple class name of the screen it must open, then either
        // the H5 route or the screen's title; null means only the class is checked.
        Object[][] shortcuts = {
            {R.id.ll_xiaoshou, "FazH5WebAct", "{url:'/pages/speech-technique/speech-technique'}"},
            {R.id.ll_mingpian, "FazH5WebAct", "{url:'/pages/card/index/index?job_number=A1001'}"},
            {R.id.ll_fangdai, "FazH5WebAct", "{url:'/pages/loan-calc/loan-calc'}"},
            {R.id.ll_pyq_sucai, "EmptyAct", "朋友圈素材"},
            {R.id.ll_shipin, "EmptyAct", "视频营销"},
            {R.id.tv_more_pindao, "NewsListDetailAct", "资讯"},
            {R.id.ll_haibao, "HouseBillListAct", null},
            {R.id.ll_fangpan, "FangPanAct", null},
            {R.id.ll_house_tuijie, "AccurateClewAct", null},
        };
        for (Object[] shortcut : shortcuts) {
            main.findViewById((int) shortcut[0]).performClick();
            // peek leaves the intent queued, so the route is read from the same start that
            // AppHost.next then opens.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            Activity screen = AppHost.next();
            assertEquals(shortcut[1], screen.getClass().getSimpleName());
            AppHost.idle(300);
            // H5 screens are checked by the route they were given, the others by the title text
            // they show.
            if (screen instanceof FazH5WebAct) {
                assertEquals(shortcut[2], route(started));
            } else if (shortcut[2] != null) {
                assertEquals(shortcut[2], text(screen, R.id.tv_title));
                AppHost.snap(screen, "home-shortcut-" + shortcut[2]);
            }
        }
        main.findViewById(R.id.ll_wenzhang).performClick();
        // The article shortcut opens a popup with two choices rather than a screen; the first
        // leads to the maker page route.
        PopupWindow articleType = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        articleType.getContentView().findViewById(R.id.ll_yuanchuang).performClick();
        assertEquals("{url:'/pages/article/maker/maker'}", route(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        main.findViewById(R.id.ll_wenzhang).performClick();
        // The second choice of the same popup must open ZhuanZaiAct.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_zhuangzai).performClick();
        assertEquals("ZhuanZaiAct", AppHost.next().getClass().getSimpleName());
        // Each of these four views must show the same toast instead of opening a screen.
        for (int id : new int[]{R.id.tv_qiye_gengxin, R.id.tv_jiatui_haibao, R.id.tv_tuijian_haibao, R.id.tv_last_share}) {
            main.findViewById(id).performClick();
            assertEquals("此功能仍在开发中", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anH5PageLoadsAtTheStandInAndDrivesItsTitleBar() throws Exception {
        Activity main = home(AppHost.startLoggedIn(), 2);
        main.findViewById(R.id.ll_fangdai).performClick();
        Activity page = AppHost.next();
        assertEquals("贷款计算器", text(page, R.id.tv_title));
        // The H5 activity uses the shared static fazWebView, whose first load goes to the server's
        // /h5 address with a t parameter.
        ShadowWebView web = web(FazH5WebViewUtils.fazWebView);
        assertTrue(web.getLastLoadedUrl().startsWith("http://" + System.getProperty("agency.server") + "/h5?t="));
        FazH5WebViewUtils.FazJavascriptInterface bridge = new FazH5WebViewUtils.FazJavascriptInterface();
        // Until the page reports launch no route is sent; after the delay the loan calculator
        // route is evaluated in the page.
        bridge.onLaunch("");
        AppHost.idle(3100);
        assertEquals("javascript:receiveAppMessages('route',{url:'/pages/loan-calc/loan-calc'})", web.getLastEvaluatedJavascript());

        // setNavbar changes the title bar, and the tap handler named history ties the right button
        // to the page's history function.
        bridge.setNavbar("{\"title\":\"房贷计算\",\"rightText\":\"记录\"}");
        bridge.onNavigationBarButtonTap("history");
        AppHost.idle(100);
        assertEquals("房贷计算", text(page, R.id.tv_title));
        page.findViewById(R.id.tv_right).performClick();
        assertEquals("javascript:FAZApp_history()", web.getLastEvaluatedJavascript());
        AppHost.snap(page, "home-h5-page");
        // showToast must show the title field of its JSON argument.
        bridge.showToast("{\"title\":\"已保存\"}");
        AppHost.idle(100);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // navigateTo starts another H5 activity, and its route keeps the params object as JSON.
        bridge.navigateTo("{\"url\":\"/pages/loan-calc/result\",\"params\":{\"rate\":3.1}}");
        AppHost.idle(100);
        assertEquals("{url:'/pages/loan-calc/result',params:{\"rate\":3.1}}",
                route(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // quit must finish the page and load the back message as a javascript: URL, with nothing
        // after the comma.
        bridge.quit("");
        AppHost.idle(100);
        assertTrue(page.isFinishing());
        assertEquals("javascript:receiveAppMessages('back',)", web.getLastLoadedUrl());
    }

    /** The card page's file input asks for a photo; the user picks one from the album; then the page shares. */
    @Test
    public void anH5PageGetsAPickedPhotoForItsFileInput() throws Exception {
        Activity main = home(AppHost.startLoggedIn(), 2);
        main.findViewById(R.id.ll_mingpian).performClick();
        Activity page = AppHost.next();
        com.tencent.smtt.sdk.WebView web = FazH5WebViewUtils.fazWebView;
        List<android.net.Uri> picked = new ArrayList<>();
        // Calls the chrome client's file chooser directly, with a callback that collects the URIs
        // the app hands back.
        web.getWebChromeClient().onShowFileChooser(web, uris -> picked.addAll(java.util.Arrays.asList(uris)), null);
        AppHost.idle(200);
        android.app.AlertDialog chooser = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The chooser dialog's list is found by type because the dialog layout has no id the test
        // can use; item 1 is the album choice.
        android.widget.ListView choices = first(chooser.getWindow().getDecorView(), android.widget.ListView.class);
        assertEquals("从相册选择", choices.getAdapter().getItem(1));
        choices.performItemClick(null, 1, 1);
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Writes three bytes to a cache file so the result URI points at a real file.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Delivers the album result to the page activity, as the system would after the user picks
        // the photo.
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        AppHost.idle(200);
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).toString(), picked.get(0).getPath().endsWith(".jpg"));
        // The static callback must be null after answering, so the page's callback gets exactly
        // one answer.
        assertNull("the page's callback is answered once", FazH5WebViewUtils.mUploadCallbackAboveL);

        // A share to the chat app named in its type; with that app absent the bridge must show its
        // failure toast.
        new FazH5WebViewUtils.FazJavascriptInterface().share("{\"type\":\"Wechat\",\"url\":\"http://127.0.0.1/h5/card\","
                + "\"title\":\"我的名片\",\"desc\":\"\",\"imgUrl\":\"\",\"params\":{\"path\":\"/pages/card\",\"share_id\":\"1\",\"type\":\"card\"}}");
        await("WeChat is not there", () -> "打开微信失败,请检测微信是否安装".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newsChannelsListTheirArticles() throws Exception {
        // tv_more_pindao opens the channel screen, which reuses the tablayout and viewpager ids
        // read by homeTabs and shownList.
        Activity main = home(AppHost.startLoggedIn(), 2);
        main.findViewById(R.id.tv_more_pindao).performClick();
        Activity channels = AppHost.next();
        // Waits for four channel tabs and for the first channel's three articles in the page on
        // screen.
        await("the channels", () -> homeTabs(channels).size() == 4 && shownList(channels, R.id.rcv).getChildCount() == 3);
        assertEquals(List.of("行业资讯", "政策解读", "市场行情", "转载"), homeTabs(channels));
        AppHost.snap(channels, "home-news-channels");
        ((ViewPager) channels.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // After the jump to page 2, the third channel's list must hold one article.
        await("the third channel's articles", () -> shownList(channels, R.id.rcv).getChildCount() == 1);
        RecyclerView list = shownList(channels, R.id.rcv);
        assertEquals("五月重点板块挂牌价走势", text(list.getChildAt(0), R.id.tv_title));
        drainStarted();
        // Tapping the article must start an H5 activity routed to its detail page by id.
        list.getChildAt(0).performClick();
        assertEquals("{url:'/pages/article/detail/detail?id=6'}",
                route(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }
}
