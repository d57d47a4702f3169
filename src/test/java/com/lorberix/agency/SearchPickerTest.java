/*
 * Starts the searchable picker directly, with the request the add-listing form would build for the
 * units of building 77. The StubServer is seeded with three units in that building and one in
 * building 78. The loaded list must hold only the three, which checks the building filter. Typing
 * "2" then narrows the list by text, and a tap returns the chosen unit through the result intent.
 */
package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.app.module.search.commomtx.CommTxSearchAct;
import com.lorberix.agency.app.net.req.REQ_Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.server.StubServer;

/**
 * The searchable picker, started as the add-listing form starts it for a building's units (the
 * form's own chain to it is never begun): it loads the units from the stand-in, keeps those whose
 * text holds what the user types, and hands back the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchPickerTest {

    @Test
    public void typingFiltersTheLoadedListAndATapReturnsTheRow() throws Exception {
        StubServer server = AppHost.startServer();
        for (String unit : new String[]{"1单元", "2单元", "12单元"}) {
            server.create("unitmanage", new JSONObject().fluentPut("building_id", "77").fluentPut("unit_name", unit));
        }
        // "21单元" also contains "2". It would inflate both counts below if the request ignored the
        // building id.
        server.create("unitmanage", new JSONObject().fluentPut("building_id", "78").fluentPut("unit_name", "21单元"));
        Activity main = AppHost.startLoggedIn();
        REQ_Factory.GET_BULIDING_DATA_REQ req = new REQ_Factory.GET_BULIDING_DATA_REQ();
        req.type = "unit";
        req.id = "77";
        CommTxSearchAct.startAct(main, "选择单元", new FangYuanEntity.UnitManageBean(), req, 10003);
        CommTxSearchAct picker = (CommTxSearchAct) AppHost.next();
        RecyclerView rows = picker.findViewById(R.id.rcv);
        // Exactly three rows: building 78's unit is left out.
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3));

        ((EditText) picker.findViewById(R.id.et_key)).setText("2");
        AppHost.idle(200);
        // Of "1单元", "2单元" and "12单元", only the last two contain "2". Child 0 shows "12单元", so
        // child 1, tapped below, is "2单元".
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("12单元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());
        AppHost.snap(picker, "search-picker");
        rows.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // The picker closes with result code 200 and the tapped bean under "searchResult".
        assertEquals(200, shadowOf(picker).getResultCode());
        FangYuanEntity.UnitManageBean picked = (FangYuanEntity.UnitManageBean) shadowOf(picker).getResultIntent().getSerializableExtra("searchResult");
        assertEquals("2单元", picked.getUnit_name());
    }
}
