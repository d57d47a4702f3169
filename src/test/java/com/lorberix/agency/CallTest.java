/*
 * Drives recorded calls end to end under Robolectric, then checks the local call-record stores
 * directly. One StubServer is started per class by AppHost, and each test creates its own customer
 * on it. The helpers find the floating call view by scanning the window manager's views rather
 * than an activity. They also dial through a caller-supplied Runnable: when the SIP registration
 * dialog appears instead of a call, they confirm it and run the Runnable again. The first two
 * tests dial from a customer row and read the result back from FCustomCallRecordDaoImpl, the
 * call-record tab and the server's follow-up table. The last test inserts rows straight into the
 * three DAOs and checks their ordering, filtering and paging.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.custom.buy_rent.BuyRentFrag;
import com.lorberix.agency.app.module.custom.detail.base.CustomDetailAct;
import com.lorberix.agency.app.module.custom.detail.callrecord.CallRecordFrag;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.bean.FCustomCallRecordBean;
import com.lorberix.agency.common.bean.FHouseCallRecordBean;
import com.lorberix.agency.common.db.dao.impl.FClewCallRecordDaoImpl;
import com.lorberix.agency.common.db.dao.impl.FCustomCallRecordDaoImpl;
import com.lorberix.agency.common.db.dao.impl.FHouseCallRecordDaoImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua2.app.PJSipUtils;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.List;

import stub.server.StubServer;

/**
 * Calls with recording, from the app's start: a customer's row offers the numbers, the call goes
 * through the SIP stand-in's states in the floating call view, the hung-up call is kept as a local
 * record with its WAV file, lists in the customer's call-record tab and is uploaded as a
 * follow-up; and the queries of the three call-record stores.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallTest {

    /**
     * Shared by every test in the class, because it is started once in the class setup, so the
     * tests keep their rows apart by creating customers with different names.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    /** The floating call view's status text, or null while no call view shows. */
    static TextView callStatus() {
        // The call view is added to the window manager directly, not inside an activity, so it is
        // found through the shadow's list of added window views.
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            TextView status = view.findViewById(R.id.tv_callstatus);
            // Only an attached view counts, so once the call view is taken down this answers null,
            // which the tests use to tell that the call view has closed.
            if (status != null && view.isAttachedToWindow()) {
                return status;
            }
        }
        return null;
    }

    /**
     * Picks a number with dial (registering the SIP account first if its dialog asks, then
     * dialling again), waits for the far end to answer and hangs up.
     */
    static void callAndHangUp(Runnable dial) {
        place(dial);
        // callStatus is called twice in the condition because the view can appear between polls;
        // the null check must run first.
        assertTrue("the far end answers", AppHost.waitFor(() -> callStatus() != null && callStatus().getText().toString().startsWith("通话中")));
        // The hang-up button sits in the same window as the status text, so it is reached through
        // that view's root.
        callStatus().getRootView().findViewById(R.id.tv_handle).performClick();
        AppHost.idle(200);
    }

    /** Picks a number with dial, registering the SIP account first if its dialog asks. */
    static void place(Runnable dial) {
        dial.run();
        // The latest dialog may be left over from an earlier step, so it is only treated as the
        // registration prompt when no call view shows and the dialog is still showing.
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        if (callStatus() == null && account != null && account.isShowing()) {
            account.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppHost.idle(200);
            // The Runnable is run a second time after registering, so it must be able to pick the
            // number again from scratch.
            dial.run();
        }
    }

    @Test
    public void hangingUpARingingCallEndsIt() throws Exception {
        // The customer's id is appended to a fixed prefix to form its phone number, so each
        // customer's calls are told apart by number.
        String id = Customers.create(server, "未接通客户", "338", "1", null);
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        View row = Customers.row(Customers.openTab(main, 0).getView(), R.id.recycler, R.id.tv_name, "未接通客户");
        place(() -> {
            row.findViewById(R.id.iv_dianhua).performClick();
            Customers.pickNumber("1380000" + id);
        });
        assertTrue("the call view shows the call ringing", AppHost.waitFor(() -> callStatus() != null));
        // The status is read as soon as the call view appears, while the far end has not yet
        // answered.
        assertEquals("拨打中。。", callStatus().getText().toString());
        callStatus().getRootView().findViewById(R.id.tv_handle).performClick();
        // Real time passes first, then the main looper is drained, so the cleared call is checked
        // only after both have run.
        Thread.sleep(1000);
        AppHost.idle(200);
        assertNull("the call ended", PJSipUtils.getInstance(main, null).currentCall);
    }

    @Test
    public void aCallFromACustomerRowIsRecordedListedAndUploaded() throws Exception {
        String id = Customers.create(server, "通话客户", "338", "1", null);
        FragmentActivity main = (FragmentActivity) AppHost.startLoggedIn();
        BuyRentFrag list = Customers.openTab(main, 0);
        View row = Customers.row(list.getView(), R.id.recycler, R.id.tv_name, "通话客户");
        // The SIP account outlives a test (a static); start unregistered whatever ran before.
        Field registered = PJSipUtils.class.getDeclaredField("account");
        registered.setAccessible(true);
        registered.set(PJSipUtils.getInstance(main, null), null);

        row.findViewById(R.id.iv_dianhua).performClick();
        Customers.pickNumber("1380000" + id);
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注册SIP账号", shadowOf(account).getTitle().toString());
        account.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The first tap only led to registration, so the row's call button is tapped and the
        // number picked again to place the actual call.
        row.findViewById(R.id.iv_dianhua).performClick();
        Customers.pickNumber("1380000" + id);
        assertTrue("the call view shows the call ringing", AppHost.waitFor(() -> callStatus() != null));
        assertTrue("the far end answers", AppHost.waitFor(() -> callStatus().getText().toString().startsWith("通话中")));
        // The call is held open for at least 1500 ms of real time, which is the lower bound the
        // stored duration is checked against below.
        Thread.sleep(1500);
        AppHost.idle(1000);
        AppHost.snap(callStatus().getRootView(), "call-view");
        TextView hangUp = (TextView) callStatus().getRootView().findViewById(R.id.tv_handle);
        assertEquals("挂断", hangUp.getText().toString());
        hangUp.performClick();
        // The call view must be gone as soon as the click returns, with no idling in between.
        assertEquals("the call view closes", null, callStatus());

        // The customer was created by this test, so exactly one record is expected for its id.
        List<FCustomCallRecordBean> records = new FCustomCallRecordDaoImpl(main).getAllCallRecordDatasByID(id);
        assertEquals(1, records.size());
        FCustomCallRecordBean record = records.get(0);
        assertEquals("A1001", record.jobNumber);
        assertEquals("1380000" + id, record.customPhone);
        // The duration is kept as a string of milliseconds, for example "1523", which parses to
        // 1523 and passes the check against 1500.
        long duration = Long.parseLong(record.callDuringTime);
        assertTrue(record.callDuringTime, duration >= 1500);

        row.performClick();
        Activity detail = AppHost.next();
        assertTrue(detail instanceof CustomDetailAct);
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppHost.idle(500);
        Fragment calls = null;
        // The loop does not stop at the first match, so the last CallRecordFrag in the list is the
        // one used.
        for (Fragment fragment : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CallRecordFrag) {
                calls = fragment;
            }
        }
        View callRow = Customers.row(calls.getView(), R.id.rcv, R.id.tv_mobile, "1380000" + id);
        // A record that has not been uploaded yet offers its upload action in tv_type; after the
        // follow-up, the same view shows the uploaded state.
        assertEquals("点击上传", ((TextView) callRow.findViewById(R.id.tv_type)).getText().toString());
        AppHost.snap(detail, "call-records");
        callRow.findViewById(R.id.tv_type).performClick();
        Customers.writeFollowUp(calls.getChildFragmentManager(), 0, "电话沟通了看房时间");

        // Taking row 0 relies on this being the first follow-up stored on the class's shared
        // server.
        JSONObject followUp = server.table("customerfollowup").get(0);
        assertEquals(id, followUp.getString("customer_id"));
        assertEquals("电话沟通了看房时间", followUp.getString("follow_up_content"));
        // Uploading turns the local record's status to "1", read back through a fresh DAO.
        assertEquals("1", new FCustomCallRecordDaoImpl(main).getAllCallRecordDatasByID(id).get(0).callRecordStatus);
        assertEquals("已上传", Customers.texts(calls.getView(), R.id.rcv, R.id.tv_type).get(0));
    }

    /** Ids of the records, in the order a query gives them. */
    private static String ids(List<?> records) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (Object record : records) {
            // Reads the public id field reflectively, so it works for any of the three bean types.
            // For example, ids 3, 2 and 1 give "3,2,1", and an empty list gives "".
            ids.append(ids.length() == 0 ? "" : ",").append(record.getClass().getField("id").get(record));
        }
        return ids.toString();
    }

    @Test
    public void theCallRecordStoresQueryByIdTypeAndPageForTheLoggedInJobNumber() throws Exception {
        Activity main = AppHost.startLoggedIn();
        FClewCallRecordDaoImpl leads = new FClewCallRecordDaoImpl(main);
        FCustomCallRecordDaoImpl customers = new FCustomCallRecordDaoImpl(main);
        FHouseCallRecordDaoImpl houses = new FHouseCallRecordDaoImpl(main);
        // Five rows go into each store. Rows 1, 2, 3 and 5 belong to id "7" and row 4 to id "8".
        // Odd rows have lead type "1". Row 5 belongs to job number B2002, so the logged-in A1001
        // queries never see it. The rows get ids 1 to 5 in insertion order.
        for (int i = 1; i <= 5; i++) {
            String job = i == 5 ? "B2002" : "A1001";
            FClewCallRecordBean lead = new FClewCallRecordBean();
            lead.clewid = i <= 3 || i == 5 ? "7" : "8";
            lead.clewWTType = i % 2 == 1 ? "1" : "2";
            lead.jobNumber = job;
            assertTrue(leads.insert(lead));
            FCustomCallRecordBean customer = new FCustomCallRecordBean();
            customer.customid = i <= 3 || i == 5 ? "7" : "8";
            customer.jobNumber = job;
            assertTrue(customers.insert(customer));
            FHouseCallRecordBean house = new FHouseCallRecordBean();
            house.houseid = i <= 3 || i == 5 ? "7" : "8";
            house.jobNumber = job;
            assertTrue(houses.insert(house));
        }
        // Newest first and limited to A1001: the id "7" rows are 1, 2 and 3 (5 is dropped), which
        // gives "3,2,1".
        assertEquals("3,2,1", ids(leads.getFewClewCallRecordDatasByID_OL("7", 0, 10)));
        // Offset 1 with a page size of 1 skips 3 and keeps 2.
        assertEquals("2", ids(leads.getFewClewCallRecordDatasByID_OL("7", 1, 1)));
        // Type "1" matches rows 1, 3 and 5; row 5 is another agent's, which leaves "3,1".
        assertEquals("3,1", ids(leads.getFewClewCallRecordDatasByType_OL("1", 0, 10)));
        // All four A1001 rows newest first are 4, 3, 2, 1; the first page of two is "4,3".
        assertEquals("4,3", ids(leads.getFewClewCallRecordDatasByOL(0, 2)));
        assertEquals("4,3,2,1", ids(leads.getAllClewCallRecordDatas()));
        // The count uses the same filters as the list: three A1001 rows under id "7".
        assertEquals(3, leads.getCallRecordSize("7"));
        assertEquals("3,2,1", ids(customers.getAllCallRecordDatasByID("7")));
        // Offset 1 drops row 3, and a page size of 5 keeps all that remain, so the result is
        // "2,1".
        assertEquals("2,1", ids(customers.getFewCallRecordDatasByID_OL("7", 1, 5)));
        assertEquals("4", ids(customers.getFewCallRecordDatasByOL(0, 1)));
        // With no id filter, the count is every A1001 row: 4.
        assertEquals(4, customers.getCallRecordSize());
        assertEquals("3,2,1", ids(houses.getAllCallRecordDatasByID("7")));
        assertEquals("3", ids(houses.getFewCallRecordDatasByID_OL("7", 0, 1)));
        assertEquals("4,3,2,1", ids(houses.getAllCallRecordDatas()));

        // Row 4 is the only row under id "8"; it is updated and read back to check that update
        // persists the status.
        FHouseCallRecordBean uploaded = houses.getAllCallRecordDatasByID("8").get(0);
        uploaded.callRecordStatus = "1";
        assertTrue(houses.update(uploaded));
        assertEquals("1", houses.getAllCallRecordDatasByID("8").get(0).callRecordStatus);
    }
}
