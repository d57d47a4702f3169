package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.base.newhouse.base.NewHouseFrag;
import com.lorberix.agency.app.module.house.base.newhouse.detail.NewHouseDetailAct;
import com.lorberix.agency.app.module.house.base.newhouse.huxingdetail.HuXingDetailAct;
import com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou.NewHouseSellFrag;
import com.lorberix.agency.app.module.house.base.searchnewhouse.SearchNewHouseAct;
import com.lorberix.agency.app.module.house.base.searchxq.SearchXqAct;
import com.lorberix.agency.app.module.house.bill.list.HouseBillListAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The new-house page of the houses tab, from the app's start, on projects stored in the stand-in:
 * the city's lists and a city change, a filter and AI push, the community search, a project's
 * detail with collect, share and call, and a layout's detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class NewHouseTest extends Houses {

    @Before
    public void clearProjects() {
        server.table("project").clear();
        server.table("customerresource").clear();
        server.table("customerbuydemand").clear();
    }

    /** Stores a project of the status with one layout (rooms, area in ㎡, price in 万). */
    static JSONObject project(String name, String city, String district, String street, String status, int avg, int room, int area, int layoutId) {
        // Fields every project shares. The contact's phone 13800000000 is the number the call test
        // expects in the dialled `tel:` intent.
        JSONObject p = JSON.parseObject("{\"level_text\":\"A级\",\"commission_content\":\"成交奖励1%\",\"report_content\":\"提前一天报备\","
                + "\"reward_content\":\"带看奖200元\",\"sell_point\":\"地铁口精装\",\"share_url\":\"http://127.0.0.1/p\",\"share_desc\":\"新盘\","
                + "\"contacts\":[{\"name\":\"驻场小李\",\"phone\":\"13800000000\"}]}");
        p.put("community_name", name);
        p.put("new_status", status);
        // Only status "719" is labelled 在售; any other status is labelled 待售. The layout detail
        // expects 在售 because its project is stored with "719".
        p.put("new_status_text", "719".equals(status) ? "在售" : "待售");
        p.put("avg_price", String.valueOf(avg));
        p.put("new_label_text", Arrays.asList("品牌开发商", "近地铁"));
        p.put("community", JSON.parseObject("{\"city\":\"" + city + "\",\"district\":\"" + district + "\",\"region_district\":\"" + street + "\","
                + "\"community_address\":\"" + name + "路8号\",\"completion_date\":\"2026-12\",\"area_of_structure\":\"80000\",\"open_time\":\"2025-06\","
                + "\"sell_num\":\"120\",\"housing_property_rights\":\"70\",\"property_developers\":\"海景置业\",\"cover_image\":\"\",\"communityImage\":[]}"));
        // Two layouts per project. The first has `layoutId`, `room` rooms, `area` and price `avg *
        // area / 10000` in integer division: 35000, 98 gives 343. The second has `layoutId + 1`,
        // one room more, two bathrooms and 30 ㎡ more: 502, 4 rooms, 128 ㎡, 448. The layout test
        // expects exactly these values.
        p.put("layout", JSON.parseArray("[{\"id\":\"" + layoutId + "\",\"layout_name\":\"" + room + "房\",\"room\":\"" + room + "\",\"hall\":\"2\","
                + "\"bathroom\":\"1\",\"area\":\"" + area + "\",\"price\":\"" + avg * area / 10000 + "\",\"aspect\":\"962\",\"decoration\":\"973\","
                + "\"floor_type\":\"982\",\"purpose\":\"991\",\"carport\":\"1011\",\"layout_label\":[\"942\"]},{\"id\":\"" + (layoutId + 1)
                + "\",\"room\":\"" + (room + 1) + "\",\"hall\":\"2\",\"bathroom\":\"2\",\"area\":\"" + (area + 30) + "\",\"price\":\"" + avg * (area + 30) / 10000
                + "\",\"aspect\":\"965\",\"layout_label\":[]}]"));
        return server.create("project", p);
    }

    /** Opens the houses tab's second page and returns its two lists (on sale, to come). */
    private List<Fragment> openNewHouses() throws Exception {
        // Only used to log in, open the houses tab and set `main`; the returned view of the
        // second-hand list is not needed.
        openList(0);
        main.findViewById(R.id.tv_new_house).performClick();
        // `find` also walks the child fragments of every added fragment, so both lists are found
        // however deeply the page nests them. The tests use index 0 for the on-sale list and index
        // 1 for the list to come.
        List<Fragment> lists = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), NewHouseSellFrag.class);
        // Every caller has a project on sale in the city shown first: its answer has come once it lists.
        assertTrue("the on-sale list shows the city's projects", AppHost.waitFor(() -> {
            // Idling inside the condition lets the main looper deliver the answer between checks.
            AppHost.idle(100);
            // The fragment has no view until it is created, and `texts` returns nothing while the
            // list is hidden, so both must hold before the list counts as loaded.
            return lists.get(0).getView() != null && !projects(lists.get(0)).isEmpty();
        }));
        return lists;
    }

    /**
     * Names of the rows shown; empty when the list is not visible.
     */
    private static List<String> projects(Fragment list) {
        return texts(list.getView(), R.id.recycler, R.id.tv_name);
    }

    @Test
    public void theNewHousePageListsTheCitysProjectsAndChangesCity() throws Exception {
        // Two projects in the same city with different statuses, and a third project in another
        // city. Before the city changes, each status list holds one project; after the change,
        // only the third project shows.
        project("海景壹号", "2184", "350203", "3502031", "719", 35000, 3, 98, 501);
        project("湖畔天境", "2184", "350206", "3502061", "721", 42000, 4, 120, 511);
        project("鼓楼府", "2185", "350102", "3501021", "719", 28000, 3, 99, 521);
        List<Fragment> lists = openNewHouses();
        View page = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), NewHouseFrag.class).get(0).getView();
        // The result is not asserted; the two asserts below report which part failed.
        AppHost.waitFor(() -> ((TextView) page.findViewById(R.id.tv_city)).length() > 0 && !projects(lists.get(0)).isEmpty());
        assertEquals("厦门市", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(Arrays.asList("海景壹号"), projects(lists.get(0)));
        assertEquals(Arrays.asList("湖畔天境"), projects(lists.get(1)));
        AppHost.snap(main, "newhouse-list");

        page.findViewById(R.id.tv_city).performClick();
        AppHost.idle(300);
        ListView cities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the dialog's second city; the asserts expect 福州市 and then only the project stored
        // with city "2185".
        cities.performItemClick(null, 1, 1);
        AppHost.idle(800);
        assertEquals("福州市", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(Arrays.asList("鼓楼府"), projects(lists.get(0)));
        assertEquals(0, projects(lists.get(1)).size());
        AppHost.snap(main, "newhouse-city-changed");
    }

    @Test
    public void theOnSaleListFiltersByPriceAndAreaAndPushesToCustomers() throws Exception {
        // Average prices 35000, 42000 and 30000, all on sale. The expected filtered rows are the
        // two projects whose averages lie between 30000 and 40000.
        project("海景壹号", "2184", "350203", "3502031", "719", 35000, 3, 98, 501);
        project("湖畔天境", "2184", "350206", "3502061", "719", 42000, 2, 70, 511);
        project("莲前名邸", "2184", "350203", "3502032", "719", 30000, 2, 60, 521);
        String customer = server.create("customerresource", JSON.parseObject("{\"customer_name\":\"赵先生\",\"customer_level\":\"1\",\"entrust_type\":\"338\"}")).getString("id");
        // The buy demand spans 25000 to 35000. The first row left after both filters is 莲前名邸 with
        // average 30000, and the push popup is expected to list this customer.
        server.create("customerbuydemand", JSON.parseObject("{\"customer_id\":\"" + customer + "\",\"selling_price_low\":\"25000\",\"selling_price_high\":\"35000\"}"));
        View list = openNewHouses().get(0).getView();
        assertEquals(3, texts(list, R.id.recycler, R.id.tv_name).size());

        // The range is typed reversed (4, then 3), and the label is expected to read "3-4".
        click(list, R.id.ll_price);
        ((TextView) popup().findViewById(R.id.et_min_sell)).setText("4");
        ((TextView) popup().findViewById(R.id.et_max_sell)).setText("3");
        click(popup(), R.id.tv_confirm);
        assertEquals(Arrays.asList("莲前名邸", "海景壹号"), texts(list, R.id.recycler, R.id.tv_name));
        assertEquals("3-4", ((TextView) list.findViewById(R.id.tv_price)).getText().toString());
        click(list, R.id.ll_price);
        // The chip at position 1 is tapped while the typed range is still in the boxes; the label
        // then takes the chip's range.
        tap(popup(), R.id.rv_price, 1);
        click(popup(), R.id.tv_confirm);
        assertEquals("a chip tapped over the typed range counts", "100-200万", ((TextView) list.findViewById(R.id.tv_price)).getText().toString());
        // Types the 3-4 range again so that the district filter below narrows that result, not the
        // chip's.
        click(list, R.id.ll_price);
        ((TextView) popup().findViewById(R.id.et_min_sell)).setText("4");
        ((TextView) popup().findViewById(R.id.et_max_sell)).setText("3");
        click(popup(), R.id.tv_confirm);
        click(list, R.id.ll_quyu);
        // District at position 1, street at position 2. Of the two filtered projects, both are in
        // district 350203, but only 莲前名邸 has street 3502032, so only it remains, labelled 莲前.
        tap(popup(), R.id.rv_quyu, 1);
        tap(popup(), R.id.rv_jiedao, 2);
        click(popup(), R.id.tv_confirm);
        assertEquals(Arrays.asList("莲前名邸"), texts(list, R.id.recycler, R.id.tv_name));
        assertEquals("莲前", ((TextView) list.findViewById(R.id.tv_select_quyu)).getText().toString());
        AppHost.snap(main, "newhouse-filtered");

        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.iv_ai).performClick();
        AppHost.idle(800);
        assertEquals(Arrays.asList("赵先生"), texts(popup(), R.id.rcv, R.id.tv_name));
    }

    @Test
    public void theCommunitySearchListsTheCommunitysProjects() throws Exception {
        // None of the three communities from `Houses` has 壹号 in its name, so this record is the
        // only community the search for 壹号 can find.
        server.create("communityinformation", community("海景壹号", "350203", "3502031", "L1", "L1S1"));
        project("海景壹号", "2184", "350203", "3502031", "719", 35000, 3, 98, 501).remove("new_label_text");
        // Same community codes but no 壹号 in the name; the search result list must still show only
        // 海景壹号.
        project("海景贰号", "2184", "350203", "3502031", "719", 36000, 3, 98, 511);
        openNewHouses();
        View page = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), NewHouseFrag.class).get(0).getView();
        page.findViewById(R.id.ll_tools).performClick();
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchXqAct);
        ((TextView) search.findViewById(R.id.et_key)).setText("壹号");
        // A fixed wait with no polling: the list is read once, after the typed key's results have
        // had 1.5 s to arrive.
        AppHost.idle(1500);
        View root = search.getWindow().getDecorView();
        assertEquals(Arrays.asList("海景壹号"), texts(root, R.id.rcv, R.id.tv_msg));
        tap(root, R.id.rcv, 0);
        Activity found = AppHost.next();
        assertTrue(found instanceof SearchNewHouseAct);
        AppHost.idle(800);
        assertEquals(Arrays.asList("海景壹号"), texts(found.getWindow().getDecorView(), R.id.recycler, R.id.tv_name));
        AppHost.snap(found, "newhouse-search");
    }

    /** Opens the first on-sale project's detail from the list. */
    private Activity openDetail() throws Exception {
        View list = openNewHouses().get(0).getView();
        tap(list, R.id.recycler, 0);
        Activity detail = AppHost.next();
        assertTrue(detail instanceof NewHouseDetailAct);
        AppHost.idle(800);
        return detail;
    }

    @Test
    public void theDetailShowsTheProjectAndSharesAndCalls() throws Exception {
        project("海景壹号", "2184", "350203", "3502031", "719", 35000, 3, 98, 501);
        Activity detail = openDetail();
        assertEquals("海景壹号", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // Built from `avg_price` 35000; the layout line below comes from room 3, hall 2, bathroom
        // 1 and area 98.
        assertEquals("35000元/㎡", ((TextView) detail.findViewById(R.id.tv_junjia)).getText().toString());
        assertEquals("厦门市-思明区-中山路", ((TextView) detail.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("3室2厅1卫 98㎡", texts(detail.getWindow().getDecorView(), R.id.rv_hot_huxing, R.id.tv_name).get(0));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_hot_huxing)).getAdapter().getItemCount());
        AppHost.snap(detail, "newhouse-detail");

        detail.findViewById(R.id.tv_hktg).performClick();
        AppHost.idle(300);
        // Share popup option at position 2; it is expected to start the poster list with
        // house_type "3".
        tap(popup(), R.id.recycler, 2);
        Intent poster = shadowOf(detail).getNextStartedActivity();
        assertEquals(HouseBillListAct.class.getName(), poster.getComponent().getClassName());
        assertEquals("3", poster.getStringExtra("house_type"));

        detail.findViewById(R.id.tv_tocall).performClick();
        AppHost.idle(300);
        tap(popup(), R.id.recycler, 0);
        // A permission is granted only when the detail asked for one, so the call intent is
        // checked in both cases.
        if (shadowOf(detail).getLastRequestedPermission() != null) {
            AppHost.grantRequestedPermissions(detail);
        }
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }

    @Test
    public void collectingTogglesAndTheProjectShowsUnderFollowedHouses() throws Exception {
        JSONObject p = project("海景壹号", "2184", "350203", "3502031", "719", 35000, 3, 98, 501);
        Activity detail = openDetail();
        detail.findViewById(R.id.iv_collect).performClick();
        // "A1001" is the logged-in agent's job number, as `LoginTest` asserts. The wait ends once
        // the stored project lists the agent under collectors.
        assertTrue(AppHost.waitFor(() -> p.getJSONArray("collectors") != null && p.getJSONArray("collectors").contains("A1001")));
        AppHost.idle(300);
        assertEquals(R.mipmap.ic_collect_is, shadowOf(((android.widget.ImageView) detail.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
        // A second tap must empty the collectors, and a third must add the agent again, so the
        // test ends with the project collected.
        detail.findViewById(R.id.iv_collect).performClick();
        assertTrue(AppHost.waitFor(() -> p.getJSONArray("collectors").isEmpty()));
        AppHost.idle(300);
        detail.findViewById(R.id.iv_collect).performClick();
        assertTrue(AppHost.waitFor(() -> p.getJSONArray("collectors").contains("A1001")));
        AppHost.idle(300);
        // Finishes the detail before the main screen's tabs are used.
        detail.finish();

        main.findViewById(R.id.tab4).performClick();
        AppHost.idle(800);
        // The followed-houses screen is expected to list the collected project.
        main.findViewById(R.id.ll_guanzhu).performClick();
        AppHost.idle(100);
        Activity followed = AppHost.next();
        AppHost.idle(800);
        assertEquals(Arrays.asList("海景壹号"), texts(followed.getWindow().getDecorView(), R.id.recycler, R.id.tv_name));
        AppHost.snap(followed, "newhouse-followed");
    }

    @Test
    public void aHotLayoutOpensItsDetail() throws Exception {
        project("海景壹号", "2184", "350203", "3502031", "719", 35000, 3, 98, 501);
        Activity detail = openDetail();
        tap(detail.getWindow().getDecorView(), R.id.rv_hot_huxing, 0);
        Activity layout = AppHost.next();
        assertTrue(layout instanceof HuXingDetailAct);
        AppHost.idle(800);
        assertEquals("3房", ((TextView) layout.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("在售", ((TextView) layout.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("朝向：南", ((TextView) layout.findViewById(R.id.tv_chaoxiang)).getText().toString());
        assertEquals("装修：精装", ((TextView) layout.findViewById(R.id.tv_zhuangxiu)).getText().toString());
        // The detail's other layouts list only the project's second layout: room+1, two bathrooms,
        // area+30, so 4, 2, 128.
        assertEquals(Arrays.asList("4室2厅2卫 128㎡"), texts(layout.getWindow().getDecorView(), R.id.rv_hot_huxing, R.id.tv_name));
        AppHost.snap(layout, "newhouse-layout");
        tap(layout.getWindow().getDecorView(), R.id.rv_hot_huxing, 0);
        // Tapping that layout starts the next screen with its id, `layoutId + 1`, which is 502.
        assertEquals("502", shadowOf(layout).getNextStartedActivity().getStringExtra("id"));
    }
}
