package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.house.detail.base.HouseDetailAct;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import framework.mvp1.base.util.FTokenUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What a user does on the listing screens, shared by the listing tests: a house stored in the
 * stand-in opened from the houses tab, rows, taps on texts, popups, the follow-up dialog, and
 * Android's part in a pick (the picker answering with an image file) and in handing a screen's
 * result back to the screen that asked for it.
 */
final class ListingSteps {

    private ListingSteps() {
    }

    /** Stores a sale listing in the stand-in as its house list answers it. */
    static JSONObject createHouse(String community) throws Exception {
        return AppHost.server().create("houseinformation", JSON.parseObject("{\"transaction_type\":\"1\",\"house_type\":\"3室2厅\","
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

    /** Taps the text where a user would: the nearest view around it that takes clicks. */
    static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle(300);
    }

    /** The TextView under root showing exactly the text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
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
    static void writeFollowUp(View button, String text) {
        button.performClick();
        AppHost.idle(500);
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView tags = view.findViewById(R.id.tag_rv);
        assertTrue("the follow-up labels load", AppHost.waitFor(() -> tags.getChildCount() > 0));
        tags.getChildAt(0).performClick();
        ((EditText) view.findViewById(R.id.et_msg)).setText(text);
        view.findViewById(R.id.rightBtn).performClick();
        AppHost.idle(500);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A JPEG the user has on the device's storage. */
    static File photo(String name, int color) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Android's picker, opened by the activity, answers with the file the user chose. */
    static void pick(Activity activity, File file) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("the picker opens", request != null && Intent.ACTION_GET_CONTENT.equals(request.intent.getAction()));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.idle(300);
    }

    /** Android hands the finished child's result to the parent that started it for a result. */
    static void returnResult(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.idle(300);
    }

    /** Chooses the item with this text in the list dialog showing last. */
    static void choose(String text) {
        ListView list = (ListView) findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                AppHost.idle(300);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    private static View findList(View view) {
        if (view instanceof ListView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Calls an API method of the stand-in with the logged-in agent's token, as the app does
     * (multipart with the file as "file[]" when one is given); returns the answer's data.
     */
    static Object call(String path, JSONObject params, File file) throws Exception {
        RequestBody body;
        if (file != null) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.keySet()) {
                form.addFormDataPart(key, params.getString(key));
            }
            body = form.addFormDataPart("file[]", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
        } else {
            body = RequestBody.create(MediaType.parse("application/json"), params.toJSONString());
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + AppHost.server().port() + "/" + path)
                .header("Token", FTokenUtils.getToken(RuntimeEnvironment.getApplication()).getToken()).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = JSON.parseObject(response.body().string());
            assertEquals(answer.getString("msg"), 200, answer.getIntValue("code"));
            return answer.get("data");
        }
    }
}
