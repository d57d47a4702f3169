/*
 * Tests the second-hand house lists of the houses tab, using houses stored through the Houses base
 * class and a list opened with openList. Each test seeds houses, opens the list, works a filter
 * popup or the refresh layout, and then compares the names, price labels or header labels the list
 * shows. Houses differ in community, area, rooms, price and one last flag, so each filter's result
 * can be traced to the seeded values.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.app.module.myself.login.LoginAct;
import com.lorberix.agency.common.eventbus.HomeTitleEvent;
import com.lorberix.agency.common.eventbus.HouseEditEvent;
import com.lorberix.agency.common.eventbus.UpLoadImgSucceseEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The second-hand lists of the houses tab, from the app's start, on houses stored in the
 * stand-in: paging, opening a house, reloading on events, each filter popup and the sort, an
 * empty result and a server error.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class HouseListTest extends Houses {

    @Test
    public void theSaleListPagesReloadsOnEventsAndOpensAHouse() throws Exception {
        // Eleven sale houses are one more than the ten the first page shows, so loading more must
        // bring exactly one row.
        for (int i = 0; i < 11; i++) {
            house("1", sea, 60 + i, 2, 200 + i, 0, 1);
        }
        // A house created with "2" as its first argument is left out of the sale list, which the
        // page counts of 10 and 11 confirm.
        house("2", lake, 70, 2, 0, 2800, 1);
        View list = openList(0);
        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertEquals(10, recycler.getAdapter().getItemCount());
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(AppHost.waitFor(() -> recycler.getAdapter().getItemCount() == 11));

        // Each event must make the list reload from the server: the house added just before it has
        // to show first.
        house("1", lake, 99, 3, 330, 0, 1);
        EventBus.getDefault().post(new HouseEditEvent());
        assertTrue(AppHost.waitFor(() -> names(list).get(0).equals("湖畔名苑")));
        house("1", lotus, 99, 3, 330, 0, 1);
        EventBus.getDefault().post(new UpLoadImgSucceseEvent());
        assertTrue(AppHost.waitFor(() -> names(list).get(0).equals("莲前小筑")));
        JSONObject last = house("1", sea, 120, 4, 640, 0, 1);
        EventBus.getDefault().post(new HomeTitleEvent());
        // The fifth argument 640 shows as "640万", so the sale price is read in units of 万.
        assertTrue(AppHost.waitFor(() -> texts(list, R.id.recycler, R.id.tv_money).get(0).equals("640万")));
        AppHost.snap(main, "house-list-sale");

        // Tapping the first row opens HouseDetailAct with the house id and a type of "1".
        tap(list, R.id.recycler, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseDetailAct.class.getName(), opened.getComponent().getClassName());
        assertEquals(last.getString("id"), opened.getStringExtra("id"));
        assertEquals("1", opened.getStringExtra("type"));
    }

    @Test
    public void theAreaPopupFiltersByStreetThenBySubwayLine() throws Exception {
        house("1", sea, 89, 3, 300, 0, 1);
        house("1", lake, 120, 4, 520, 0, 0);
        house("1", lotus, 60, 2, 150, 0, 1);
        View list = openList(0);
        assertEquals(3, names(list).size());

        // The area popup is kept as one view, and the same reference is used again after it is
        // reopened below.
        click(list, R.id.ll_quyu);
        View area = popup();
        // Picking the second district and then its second street narrows the list to 海景花园, and the
        // header shows the street name "中山路".
        tap(area, R.id.rv_quyu, 1);
        tap(area, R.id.rv_jiedao, 1);
        click(area, R.id.tv_confirm);
        assertEquals(Arrays.asList("海景花园"), names(list));
        assertEquals("中山路", ((TextView) list.findViewById(R.id.tv_select_quyu)).getText().toString());

        click(list, R.id.ll_quyu);
        // Switching rv_city swaps the popup to the subway lists, which load before positions can
        // be tapped; hence the idle before picking.
        tap(area, R.id.rv_city, 1);
        AppHost.idle(800);
        tap(area, R.id.rv_quyu, 2);
        tap(area, R.id.rv_jiedao, 0);
        AppHost.snap(area, "house-filter-subway");
        click(area, R.id.tv_confirm);
        assertEquals(Arrays.asList("湖畔名苑"), names(list));
        // The header now shows the line name instead of a street, and only 湖畔名苑 matches the second
        // line's station.
        assertEquals("2号线", ((TextView) list.findViewById(R.id.tv_select_quyu)).getText().toString());
        AppHost.snap(main, "house-list-subway");
    }

    @Test
    public void theSortMoreRoomAndPricePopupsNarrowTheList() throws Exception {
        house("1", sea, 89, 3, 300, 0, 1);
        house("1", lake, 120, 4, 520, 0, 0);
        house("1", lotus, 60, 2, 150, 0, 1);
        View list = openList(0);

        click(list, R.id.ll_paixu);
        RecyclerView sorts = popup().findViewById(R.id.rv_paixu);
        // Sort choice 1 orders the houses as 莲前小筑, 海景花园, 湖畔名苑; that matches ascending price 150,
        // 300, 520 and ascending area 60, 89, 120 alike.
        sorts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name).performClick();
        click(popup(), R.id.tv_confirm);
        assertEquals(Arrays.asList("莲前小筑", "海景花园", "湖畔名苑"), names(list));

        click(list, R.id.ll_more);
        // Tapping the chip at group 6, item 1 leaves only 湖畔名苑, the one house seeded with 0 as its
        // last argument; tapping it again clears it and brings back all three.
        chip(popup(), 6, 1);
        click(popup(), R.id.tv_confirm);
        assertEquals(Arrays.asList("湖畔名苑"), names(list));
        click(list, R.id.ll_more);
        chip(popup(), 6, 1);
        click(popup(), R.id.tv_confirm);
        assertEquals(3, names(list).size());
        click(list, R.id.ll_more);
        RecyclerView rows = popup().findViewById(R.id.rcv);
        // The area row is the first adapter row, so the list is scrolled there and laid out before
        // its view holder is read.
        rows.scrollToPosition(0);
        AppHost.idle(300);
        View areaRow = rows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) areaRow.findViewById(R.id.et_min_area)).setText("100");
        ((EditText) areaRow.findViewById(R.id.et_max_area)).setText("130");
        click(popup(), R.id.tv_confirm);
        // An area range of 100 to 130 ㎡ keeps only the 120 ㎡ house, and the header label changes
        // from "更多" to "多选".
        assertEquals(Arrays.asList("湖畔名苑"), names(list));
        assertEquals("多选", ((TextView) list.findViewById(R.id.tv_more)).getText().toString());
        click(list, R.id.ll_more);
        click(popup(), R.id.ll_reset);
        click(popup(), R.id.tv_confirm);
        // Reset clears every item in the popup, the typed area range included.
        assertEquals("the reset drops the area", 3, names(list).size());
        assertEquals("更多", ((TextView) list.findViewById(R.id.tv_more)).getText().toString());

        click(list, R.id.ll_huxing);
        // Room choices 1 and 2 are both selected; they keep the 2-room and 3-room houses and drop
        // the 4-room 湖畔名苑.
        tap(popup(), R.id.rv_huxing, 1);
        tap(popup(), R.id.rv_huxing, 2);
        click(popup(), R.id.tv_confirm);
        assertEquals(Arrays.asList("莲前小筑", "海景花园"), names(list));

        click(list, R.id.ll_price);
        View price = popup();
        ((EditText) price.findViewById(R.id.et_min_sell)).setText("500");
        ((EditText) price.findViewById(R.id.et_max_sell)).setText("200");
        click(price, R.id.tv_confirm);
        assertEquals(Arrays.asList("海景花园"), names(list));
        assertEquals("200-500", ((TextView) list.findViewById(R.id.tv_price)).getText().toString());
        AppHost.snap(main, "house-list-filtered");

        click(list, R.id.ll_price);
        // Price chip 1 replaces the typed range: the header reads "100-200万" and only 莲前小筑 at 150
        // is left.
        tap(popup(), R.id.rv_price, 1);
        click(popup(), R.id.tv_confirm);
        assertEquals("a chip tapped over the typed range counts", "100-200万", ((TextView) list.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(Arrays.asList("莲前小筑"), names(list));
    }

    @Test
    public void aFilterWithoutHitsShowsTheEmptyView() throws Exception {
        house("1", sea, 89, 3, 300, 0, 1);
        View list = openList(0);
        click(list, R.id.ll_price);
        ((EditText) popup().findViewById(R.id.et_min_sell)).setText("1000");
        click(popup(), R.id.tv_confirm);
        assertEquals(View.VISIBLE, list.findViewById(R.id.view_empty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler).getVisibility());
        AppHost.snap(main, "house-list-empty");
    }

    @Test
    public void aServerErrorEmptiesTheListAndAsksForALogin() throws Exception {
        house("1", sea, 89, 3, 300, 0, 1);
        View list = openList(0);
        assertEquals(1, names(list).size());
        // Clearing the server's sessions makes the next refresh fail as logged out; the list
        // empties, a login toast shows and LoginAct is started.
        server.sessions.clear();
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(AppHost.waitFor(() -> list.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
