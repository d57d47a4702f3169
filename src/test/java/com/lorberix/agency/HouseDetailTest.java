package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * The house detail screen, reached from a row of the houses tab on a house created in the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseDetailTest {

    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    /** Stores a sale listing in the stand-in as its house list answers it. */
    static JSONObject createHouse(String community) {
        return server.create("houseinformation", JSON.parseObject("{\"transaction_type\":\"1\",\"house_type\":\"3室2厅\","
                + "\"room\":\"3\",\"hall\":\"2\",\"building_area\":\"98\",\"aspect_text\":\"南北\",\"take_look_count\":\"0\","
                + "\"update_time\":\"2024-05-01\",\"entry_person\":\"张经纪\",\"cover_image\":\"\",\"housing_condition\":\"1\","
                + "\"communityInformation\":{\"id\":\"1\",\"community_name\":\"" + community + "\",\"community_address\":\"滨江路1号\"},"
                + "\"buildingManage\":{\"id\":\"1\",\"building_name\":\"5栋\"},\"unitManage\":{\"id\":\"1\",\"unit_name\":\"2单元\",\"highest_floor\":\"18\"},"
                + "\"roomManage\":{\"id\":\"1\",\"room_name\":\"1801\",\"floor\":\"18\"},"
                + "\"sellingPrice\":{\"price\":\"300\",\"unit_price\":\"30612\"},\"housing_label_text\":[\"满五\"],\"housingImageManage\":[],"
                + "\"ownerInformation\":[{\"owner_name\":\"李业主\",\"owner_mobile_phone_number\":\"13800000001\","
                + "\"hide_owner_mobile_phone_number\":\"138****0001\",\"sex_text\":\"男\"}],\"keyInformation\":{\"is_borrow\":\"0\"}}"));
    }

    /** From the app's start, logged in: the houses tab, then the row of the house. */
    static HouseDetailAct openFromHousesTab(String community) throws Exception {
        Activity main = AppHost.startLoggedIn();
        main.findViewById(R.id.tab3).performClick();
        AppHost.idle(1000);
        View row = AppHost.waitFor(() -> rowOf(main.getWindow().getDecorView(), community) != null)
                ? rowOf(main.getWindow().getDecorView(), community) : null;
        AppHost.snap(main, "houses-tab");
        assertTrue("the house shows in the houses tab", row != null);
        row.performClick();
        Activity detail = AppHost.next();
        AppHost.idle(1000);
        return (HouseDetailAct) detail;
    }

    /** The list row (a RecyclerView child) showing the text, or null. */
    static View rowOf(View view, String text) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The popup window shown last (a menu, a picker, a confirmation). */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a popup shows", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    /** Writes a follow-up in the detail's dialog: the first label, then the text. */
    static void writeFollowUp(HouseDetailAct detail, View button, String text) {
        button.performClick();
        AppHost.idle(500);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("house");
        View view = dialog == null ? null : dialog.getView();
        if (view == null) {
            dialog = (DialogFragment) detail.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("house");
            view = dialog.getView();
        }
        RecyclerView tags = view.findViewById(R.id.tag_rv);
        assertTrue("the follow-up labels load", AppHost.waitFor(() -> tags.getChildCount() > 0));
        tags.getChildAt(0).performClick();
        ((EditText) view.findViewById(R.id.et_msg)).setText(text);
        view.findViewById(R.id.rightBtn).performClick();
        AppHost.idle(500);
    }

    @Test
    public void aHouseOpensInDetailAndIsCollected() throws Exception {
        JSONObject house = createHouse("江景花园");
        HouseDetailAct detail = openFromHousesTab("江景花园");
        AppHost.snap(detail, "house-detail");
        assertEquals("江景花园", text(detail, R.id.tv_title));
        assertEquals("5栋2单元1801", text(detail, R.id.tv_title1));
        assertEquals("300", text(detail, R.id.tv_money1));
        assertEquals("李业主", text(detail, R.id.tv_yezhu_name));
        detail.findViewById(R.id.iv_collect).performClick();
        assertTrue(AppHost.waitFor(() -> "1".equals(house.getString("is_collection"))));
    }

    @Test
    public void aFollowUpAppearsInTheFollowUpTabAndTheStandIn() throws Exception {
        JSONObject house = createHouse("听涛小区");
        HouseDetailAct detail = openFromHousesTab("听涛小区");
        writeFollowUp(detail, detail.findViewById(R.id.ll_addfollowup), "业主同意降价十万");
        assertTrue(AppHost.waitFor(() -> rowOf(detail.getWindow().getDecorView(), "业主同意降价十万") != null));
        AppHost.snap(detail, "house-detail-followup");
        JSONObject stored = server.table("followup").get(0);
        assertEquals(house.getString("id"), stored.getString("housing_id"));
        assertEquals("业主同意降价十万", stored.getString("follow_up_content"));
    }

    @Test
    public void anEmptyFollowUpIsRefused() throws Exception {
        JSONObject house = createHouse("望月小区");
        HouseDetailAct detail = openFromHousesTab("望月小区");
        int before = server.table("followup").size();
        writeFollowUp(detail, detail.findViewById(R.id.ll_addfollowup), " ");
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("followup").size());
    }

    @Test
    public void aPriceEditAndAKeyBorrowChangeTheDetail() throws Exception {
        JSONObject house = createHouse("枫林苑");
        HouseDetailAct detail = openFromHousesTab("枫林苑");
        detail.findViewById(R.id.iv_toedit_1).performClick();
        ((EditText) popup().findViewById(R.id.et_price)).setText("280");
        popup().findViewById(R.id.tv_queding).performClick();
        assertTrue(AppHost.waitFor(() -> "280".equals(text(detail, R.id.tv_money1))));
        assertEquals("28571元/㎡", text(detail, R.id.tv_unit_price1));

        detail.findViewById(R.id.ll_more).performClick();
        AppHost.snap(popup(), "house-detail-more");
        rowOf(popup(), "钥匙借还").performClick();
        assertTrue(AppHost.waitFor(() -> "钥匙借取".equals(((TextView) popup().findViewById(R.id.tv_title)).getText().toString())));
        View keys = popup();
        ((RecyclerView) keys.findViewById(R.id.rv_yaoshi)).getChildAt(0).performClick();
        ((EditText) keys.findViewById(R.id.et_mome)).setText("带客户看房");
        keys.findViewById(R.id.tv_queding).performClick();
        assertTrue(AppHost.waitFor(() -> "1".equals(house.getJSONObject("keyInformation").getString("is_borrow"))));
        AppHost.idle(500);
        detail.findViewById(R.id.ll_more).performClick();
        rowOf(popup(), "钥匙借还").performClick();
        assertTrue("a borrowed key is offered for return",
                AppHost.waitFor(() -> "钥匙归还".equals(((TextView) popup().findViewById(R.id.tv_title)).getText().toString())));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
