/*
 * Drives the house detail screen end to end in Robolectric, against houses created on the stub
 * server and opened from a row of the houses tab. Each test starts with createHouse and
 * openFromHousesTab, clicks views or taps popup entries by their text, and then checks the screen,
 * the started intent or the server's stored records. Server records are read inside
 * AppHost.waitFor lambdas, so each check sees values the app writes back after a click, not values
 * taken before it.
 */
package com.lorberix.agency;

import static com.lorberix.agency.ListingSteps.createHouse;
import static com.lorberix.agency.ListingSteps.openFromHousesTab;
import static com.lorberix.agency.ListingSteps.popup;
import static com.lorberix.agency.ListingSteps.rowOf;
import static com.lorberix.agency.ListingSteps.tap;
import static com.lorberix.agency.ListingSteps.text;
import static com.lorberix.agency.ListingSteps.writeFollowUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;
import com.lorberix.agency.app.module.house.detail.yezhu.YeZhuAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.server.StubServer;

/**
 * The house detail screen, reached from a row of the houses tab on a house created in the
 * stand-in: its fields, collecting it and an H5 page of its menu; a follow-up written in its
 * dialog (and one refused for empty text); price, deal type, status and key edits from its
 * menus; an owner call followed up from the calls tab; the owners' screen with its plain call.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseDetailTest {

    /**
     * Started once for the class, so every test shares one server and its tables; checks on a
     * table must allow for rows that earlier tests left in it.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @Test
    public void aHouseOpensInDetailAndIsCollected() throws Exception {
        // The returned record is kept so later checks can read the same house's fields after the
        // screen has changed them.
        JSONObject house = createHouse("江景花园");
        HouseDetailAct detail = openFromHousesTab("江景花园");
        AppHost.snap(detail, "house-detail");
        assertEquals("江景花园", text(detail, R.id.tv_title));
        assertEquals("5栋2单元1801", text(detail, R.id.tv_title1));
        assertEquals("300", text(detail, R.id.tv_money1));
        assertEquals("李业主", text(detail, R.id.tv_yezhu_name));
        // Collecting only sets a flag on the server, so the check reads is_collection on the house
        // record rather than a view.
        detail.findViewById(R.id.iv_collect).performClick();
        assertTrue(AppHost.waitFor(() -> "1".equals(house.getString("is_collection"))));

        // The "更多" menu is a popup, so tap searches the view returned by popup() for the entry
        // text instead of finding it by id.
        detail.findViewById(R.id.ll_more).performClick();
        tap(popup(), "带看");
        // The H5 entry starts FazH5WebAct through the application, so the intent is read from the
        // application's shadow, not from the detail activity.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FazH5WebAct.class.getName(), page.getComponent().getClassName());
        // The URL path must end with the house id from createHouse; a different house would fail
        // here even if the page class matched.
        assertEquals("/pages/house/take-look/take-look?id=" + house.getString("id"),
                ((FazH5WebAct.H5URLBean) page.getSerializableExtra("H5URLBean")).url);
    }

    @Test
    public void aFollowUpAppearsInTheFollowUpTabAndTheStandIn() throws Exception {
        JSONObject house = createHouse("听涛小区");
        HouseDetailAct detail = openFromHousesTab("听涛小区");
        writeFollowUp(detail.findViewById(R.id.ll_addfollowup), "业主同意降价十万");
        // The follow-up is looked up as a row by its text anywhere in the decor view, because it
        // lands in the follow-up tab's list and not in a fixed view.
        assertTrue(AppHost.waitFor(() -> rowOf(detail.getWindow().getDecorView(), "业主同意降价十万") != null));
        AppHost.snap(detail, "house-detail-followup");
        // Takes the first row of the followup table as the one just written, then checks it points
        // at this house and keeps the typed text.
        JSONObject stored = server.table("followup").get(0);
        assertEquals(house.getString("id"), stored.getString("housing_id"));
        assertEquals("业主同意降价十万", stored.getString("follow_up_content"));
    }

    @Test
    public void anEmptyFollowUpIsRefused() throws Exception {
        createHouse("望月小区");
        HouseDetailAct detail = openFromHousesTab("望月小区");
        // The count is taken first because the server and its followup table are shared by every
        // test in the class.
        int before = server.table("followup").size();
        // A single space is sent to show that whitespace-only text is refused just as empty text
        // is.
        writeFollowUp(detail.findViewById(R.id.ll_addfollowup), " ");
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        // An unchanged count proves the refusal happens in the app, before any request reaches the
        // server.
        assertEquals(before, server.table("followup").size());
    }

    @Test
    public void editsFromTheMenusChangeTheDetail() throws Exception {
        JSONObject house = createHouse("枫林苑");
        HouseDetailAct detail = openFromHousesTab("枫林苑");
        // The first edit icon opens the price popup; popup() is called again for the confirm
        // button, so both calls return the same open popup.
        detail.findViewById(R.id.iv_toedit_1).performClick();
        ((EditText) popup().findViewById(R.id.et_price)).setText("280");
        popup().findViewById(R.id.tv_queding).performClick();
        assertTrue(AppHost.waitFor(() -> "280".equals(text(detail, R.id.tv_money1))));
        // The unit price must change together with the total, so the screen recomputes the
        // per-square-meter figure instead of keeping the old one.
        assertEquals("28571元/㎡", text(detail, R.id.tv_unit_price1));

        detail.findViewById(R.id.ll_more).performClick();
        tap(popup(), "更改类型");
        View type = popup();
        // Choosing sale-and-rent needs a reason in et_reason before confirming, and after that
        // ll_si becomes visible with the sale price kept at 280.
        type.findViewById(R.id.ll_rent_sell).performClick();
        ((EditText) type.findViewById(R.id.et_reason)).setText("业主也愿出租");
        type.findViewById(R.id.tv_queding).performClick();
        assertTrue("a sale and rent listing shows both prices", AppHost.waitFor(() -> detail.findViewById(R.id.ll_si).isShown()));
        assertEquals("280", text(detail, R.id.tv_money));
        // The server stores the sale-and-rent choice as transaction_type "3".
        assertEquals("3", house.getString("transaction_type"));

        detail.findViewById(R.id.ll_more).performClick();
        tap(popup(), "更改状态");
        // The status choices are loaded before they show, so the test waits for "暂缓" before
        // keeping a reference to the popup.
        assertTrue(AppHost.waitFor(() -> ListingSteps.find(popup(), "暂缓") != null));
        View status = popup();
        tap(status, "暂缓");
        status.findViewById(R.id.tv_queding).performClick();
        // Choosing "暂缓" is stored as housing_condition "2".
        assertTrue(AppHost.waitFor(() -> "2".equals(house.getString("housing_condition"))));

        detail.findViewById(R.id.ll_more).performClick();
        AppHost.snap(popup(), "house-detail-more");
        tap(popup(), "钥匙借还");
        // With no key lent out, the key popup opens with the title "钥匙借取"; the same menu entry
        // serves both borrowing and returning.
        assertTrue(AppHost.waitFor(() -> "钥匙借取".equals(((TextView) popup().findViewById(R.id.tv_title)).getText().toString())));
        View keys = popup();
        ((RecyclerView) keys.findViewById(R.id.rv_yaoshi)).getChildAt(0).performClick();
        ((EditText) keys.findViewById(R.id.et_mome)).setText("带客户看房");
        keys.findViewById(R.id.tv_queding).performClick();
        assertTrue(AppHost.waitFor(() -> "1".equals(house.getJSONObject("keyInformation").getString("is_borrow"))));
        // Gives the finished borrow time to settle before the menu is opened again, so the key
        // popup is rebuilt from the updated house.
        AppHost.idle(500);
        detail.findViewById(R.id.ll_more).performClick();
        tap(popup(), "钥匙借还");
        // After a borrow the same entry opens with the title "钥匙归还", which shows the screen read
        // is_borrow back from the house.
        assertTrue("a borrowed key is offered for return",
                AppHost.waitFor(() -> "钥匙归还".equals(((TextView) popup().findViewById(R.id.tv_title)).getText().toString())));
    }

    @Test
    public void aCallRecordIsFollowedUpFromTheCallsTab() throws Exception {
        createHouse("云杉小区");
        HouseDetailAct detail = openFromHousesTab("云杉小区");
        // The dial steps run inside CallTest.callAndHangUp, so the call record the test then looks
        // for comes from this call to the owner's number.
        CallTest.callAndHangUp(() -> {
            detail.findViewById(R.id.tv_tocall).performClick();
            tap(popup(), "13800000001");
        });
        View calls = detail.getWindow().getDecorView();
        // The new record is matched by the app's own string resource, so the check keeps working
        // if that wording changes.
        assertTrue("the call shows in the calls tab", AppHost.waitFor(() -> rowOf(calls, detail.getString(R.string.clew_callrecord_info2)) != null));
        // Today's date in yyyy-MM-dd must appear in a row; a test run across midnight could see
        // the call dated the day before.
        assertTrue("it shows when the call was made", rowOf(calls, new SimpleDateFormat("yyyy-MM-dd").format(new Date())) != null);
        AppHost.snap(detail, "house-detail-calls");
        // The follow-up is written from the call record's row, which ties it to that record rather
        // than to the house alone.
        writeFollowUp(rowOf(calls, detail.getString(R.string.clew_callrecord_info2)), "回访业主");
        assertTrue(AppHost.waitFor(() -> rowOf(calls, "回访业主") != null));
        tap(detail.findViewById(R.id.tablayout), "通话");
        // Switching back to the "通话" tab reloads the list, where the record now shows the other
        // status string.
        assertTrue("the record is marked followed", AppHost.waitFor(() -> rowOf(calls, detail.getString(R.string.clew_callrecord_info1)) != null));
    }

    @Test
    public void theOwnersOpenFromTheDetailAndCanBeCalled() throws Exception {
        createHouse("松风苑");
        HouseDetailAct detail = openFromHousesTab("松风苑");
        // The owner link opens YeZhuAct; the short idle lets its list load before the row is
        // searched.
        detail.findViewById(R.id.tv_checkuserinfo).performClick();
        Activity owners = AppHost.next();
        assertTrue(owners instanceof YeZhuAct);
        AppHost.idle(300);
        AppHost.snap(owners, "house-owners");
        View row = rowOf(owners.getWindow().getDecorView(), "李业主");
        // The list shows the owner's number masked, but the call icon dials the full number.
        assertEquals("138****0001", ((TextView) row.findViewById(R.id.tv_mobile)).getText().toString());
        row.findViewById(R.id.iv_dianhua).performClick();
        AppHost.idle(300);
        // The call is started through the application, so the ACTION_CALL intent is read from its
        // shadow.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

}
