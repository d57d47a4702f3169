package com.lorberix.agency;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.module.custom.base.CustomBaseFrag;
import com.lorberix.agency.app.module.custom.buy_rent.BuyRentFrag;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/**
 * What the customer tests share: customers stored in the stand-in, the customers tab of the main
 * screen, the rows of a list, and the follow-up dialog.
 */
final class Customers {

    private Customers() {
    }

    /**
     * Stores a customer with one need (JSON of a buy need, or a lease need for type 339) and one
     * number; returns its id.
     */
    static String create(StubServer server, String name, String entrust, String level, String need) {
        JSONObject customer = new JSONObject();
        customer.put("customer_name", name);
        customer.put("customer_number", "KY" + name.hashCode());
        customer.put("entrust_type", entrust);
        customer.put("customer_level", level);
        customer.put("entrust_source", "3021");
        customer.put("sex", "453");
        customer.put("customer_condition", "3041");
        customer.put("last_follow_up_time", "2024-05-01 10:00:00");
        String id = server.create("customerresource", customer).getString("id");
        if (need != null) {
            JSONObject demand = JSON.parseObject(need);
            demand.put("customer_id", id);
            server.create("339".equals(entrust) ? "customerleasedemand" : "customerbuydemand", demand);
        }
        JSONObject number = new JSONObject();
        number.put("customer_id", id);
        number.put("contact_information", "本人");
        number.put("contact_number", "1380000" + id);
        server.create("customerfindnumber", number);
        return id;
    }

    /** Taps the customers tab of the main screen and returns its list page (0 buy, 1 rent, 2 both). */
    static BuyRentFrag openTab(FragmentActivity main, int page) {
        main.findViewById(R.id.tab2).performClick();
        AppHost.idle(1000);
        Fragment base = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomBaseFrag) {
                base = fragment;
            }
        }
        int[] tabs = {R.id.tv_buy_house, R.id.tv_rent_house, R.id.tv_buyrent_house};
        base.getView().findViewById(tabs[page]).performClick();
        AppHost.idle(1000);
        for (Fragment fragment : base.getChildFragmentManager().getFragments()) {
            if (fragment instanceof BuyRentFrag && fragment.getArguments().getString("type")
                    .equals(new String[]{"SecondHand", "Tenant", "BuyRent"}[page])) {
                return (BuyRentFrag) fragment;
            }
        }
        throw new AssertionError("no list page " + page);
    }

    static RecyclerView recycler(View root, int id) {
        RecyclerView recycler = root.findViewById(id);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        return recycler;
    }

    /** The texts of the view id in each row shown by the list. */
    static List<String> texts(View root, int listId, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView recycler = recycler(root, listId);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The row of the list whose view id shows the text. */
    static View row(View root, int listId, int id, String text) {
        RecyclerView recycler = recycler(root, listId);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (((TextView) recycler.getChildAt(i).findViewById(id)).getText().toString().equals(text)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError(text + " is not in the list " + texts(root, listId, id));
    }

    /** The popup window shown last, once it shows. */
    static PopupWindow popup() {
        assertTrue("a popup shows", AppHost.waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        }));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the number in the numbers popup of a call. */
    static void pickNumber(String number) {
        ViewGroup numbers = (ViewGroup) ((ViewGroup) popup().getContentView()).getChildAt(0);
        for (int i = 0; i < numbers.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) numbers.getChildAt(i);
            if (((TextView) item.getChildAt(1)).getText().toString().equals(number)) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError(number + " is not offered");
    }

    /** In the follow-up dialog shown by the fragment manager: picks the label, writes the text, sends. */
    static void writeFollowUp(FragmentManager fragments, int label, String text) {
        assertTrue("the follow-up dialog shows", AppHost.waitFor(() -> fragments.findFragmentByTag("custom") != null));
        View dialog = ((DialogFragment) fragments.findFragmentByTag("custom")).getDialog().getWindow().getDecorView();
        AppHost.waitFor(() -> ((RecyclerView) dialog.findViewById(R.id.tag_rv)).getAdapter() != null
                && ((RecyclerView) dialog.findViewById(R.id.tag_rv)).getAdapter().getItemCount() > 0);
        recycler(dialog, R.id.tag_rv).getChildAt(label).performClick();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText(text);
        dialog.findViewById(R.id.rightBtn).performClick();
        AppHost.idle(500);
    }
}
