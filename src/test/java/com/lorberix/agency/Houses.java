package com.lorberix.agency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.base.sell_rent.SellRentFrag;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/**
 * What the houses tests share: a stand-in with three communities (two districts, two subway
 * lines) and no houses before each test, houses stored in it, the houses tab opened from the
 * app's start, and finding rows, popups and views.
 */
public abstract class Houses {

    static StubServer server;
    static Activity main;
    static JSONObject sea;
    static JSONObject lake;
    static JSONObject lotus;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    /** Empties the houses and communities; three communities in two districts on two lines. */
    @Before
    public void clearHouses() {
        server.table("houseinformation").clear();
        server.table("communityinformation").clear();
        sea = server.create("communityinformation", community("海景花园", "350203", "3502031", "L1", "L1S1"));
        lake = server.create("communityinformation", community("湖畔名苑", "350206", "3502061", "L2", "L2S1"));
        lotus = server.create("communityinformation", community("莲前小筑", "350203", "3502032", "L1", "L1S2"));
    }

    static JSONObject community(String name, String district, String street, String line, String station) {
        return JSON.parseObject("{\"community_name\":\"" + name + "\",\"community_address\":\"" + name + "路1号\",\"city\":\"2184\","
                + "\"district\":\"" + district + "\",\"region_district\":\"" + street + "\",\"subway\":[[\"" + line + "\",\"" + station + "\"]]}");
    }

    /** Stores a house of the transaction type in the community (price in 万, rent per month, 0: none). */
    static JSONObject house(String type, JSONObject community, int area, int room, int price, int rent, int lifts) {
        JSONObject h = JSON.parseObject("{\"unitManage\":{\"unit_name\":\"1单元\"},\"hall\":\"2\",\"entry_person\":\"张经纪\","
                + "\"update_time\":\"2024-05-01\",\"share_url\":\"http://127.0.0.1/h\",\"share_desc\":\"好房\"}");
        h.put("buildingManage", JSON.parseObject("{\"building_name\":\"1栋\",\"building_elevator_count\":\"" + lifts + "\"}"));
        h.put("roomManage", JSON.parseObject("{\"room_name\":\"" + (100 + area) + "\"}"));
        h.put("transaction_type", type);
        h.put("communityInformation", community);
        h.put("building_area", String.valueOf(area));
        h.put("room", String.valueOf(room));
        if (price > 0) {
            h.put("sellingPrice", JSON.parseObject("{\"price\":\"" + price + "\",\"unit_price\":\"" + price * 10000 / area + "\"}"));
        }
        if (rent > 0) {
            h.put("rent", JSON.parseObject("{\"price\":\"" + rent + "\"}"));
        }
        return server.create("houseinformation", h);
    }

    /** Logs in, opens the houses tab and returns the view of the second-hand list at index. */
    static View openList(int index) throws Exception {
        main = AppHost.startLoggedIn();
        main.findViewById(R.id.tab3).performClick();
        AppHost.idle(1500);
        return find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), SellRentFrag.class).get(index).getView();
    }

    static List<Fragment> find(List<Fragment> in, Class<?> cls) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment f : in) {
            if (cls.isInstance(f)) {
                found.add(f);
            }
            if (f.isAdded()) {
                found.addAll(find(f.getChildFragmentManager().getFragments(), cls));
            }
        }
        return found;
    }

    /** The texts of the view id in the rows the list shows. */
    static List<String> texts(View root, int list, int id) {
        RecyclerView recycler = root.findViewById(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; recycler.getVisibility() == View.VISIBLE && i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The community names of the rows shown. */
    static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        for (String text : texts(root, R.id.recycler, R.id.tv_name)) {
            names.add(text.split(" ")[0]);
        }
        return names;
    }

    /** Taps the row at position of the list (in a popup, say). */
    static void tap(View root, int list, int position) {
        RecyclerView recycler = root.findViewById(list);
        // A list that has just been handed new rows shows them at its next layout.
        AppHost.waitFor(() -> {
            AppHost.idle(50);
            return recycler.findViewHolderForAdapterPosition(position) != null;
        });
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle(300);
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the option at index of the row at index of a "more" popup. */
    static void chip(View more, int row, int option) {
        RecyclerView rows = more.findViewById(R.id.rcv);
        rows.scrollToPosition(row);
        AppHost.idle(300);
        RecyclerView options = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rcv_item);
        options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.tv_msg).performClick();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppHost.idle(800);
    }

}
