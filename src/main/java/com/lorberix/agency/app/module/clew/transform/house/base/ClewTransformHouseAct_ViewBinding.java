/*
 * Connects the views of a ClewTransformHouseAct layout to the activity's fields and sends their
 * clicks to its onClick. The constructor finds each required id under a root view, casts it, and
 * stores it on the target. For six of these views it also installs a DebouncingOnClickListener
 * that forwards to target.onClick, and it keeps its own reference to each of the six so unbind can
 * remove the listeners later. unbind clears the target's fields and those listeners, and it may
 * run only once per binding.
 */
package com.lorberix.agency.app.module.clew.transform.house.base;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class ClewTransformHouseAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to reject a second call.
     */
    private ClewTransformHouseAct target;

    /**
     * Held only so that unbind can remove the click listeners set on these views. rl_back has no
     * field on the target, so rlBackView is the only reference to that view here.
     */
    private View tvTitleView;
    private View tvRightView;
    private View tvSellView;
    private View tvRentView;
    private View tvRentSellView;
    private View rlBackView;

    /**
     * Binds against the window's decor view, so the activity's content must already be set;
     * otherwise the required-view lookups throw.
     */
    public ClewTransformHouseAct_ViewBinding(ClewTransformHouseAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. A missing id makes Utils.findRequiredView throw,
     * naming the field or method from the description string, and binding stops at that id.
     */
    public ClewTransformHouseAct_ViewBinding(final ClewTransformHouseAct target, View source) {
        this.target = target;

        View view;
        // A view that both fills a field and takes a click is found once and then cast with
        // castView, which throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable
        // post has run. That gate is shared by all such listeners, so quick double taps reach
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share target.onClick, which has to tell them apart by
                // the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.rvHouseImg = Utils.findRequiredViewAsType(source, R.id.rv_house_img, "field 'rvHouseImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onClick'");
        target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
        tvSellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rent, "field 'tvRent' and method 'onClick'");
        target.tvRent = Utils.castView(view, R.id.tv_rent, "field 'tvRent'", TextView.class);
        tvRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rent_sell, "field 'tvRentSell' and method 'onClick'");
        target.tvRentSell = Utils.castView(view, R.id.tv_rent_sell, "field 'tvRentSell'", TextView.class);
        tvRentSellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_xqmc = Utils.findRequiredViewAsType(source, R.id.tv_xqmc, "field 'tv_xqmc'", TextView.class);
        target.tv_mph = Utils.findRequiredViewAsType(source, R.id.tv_mph, "field 'tv_mph'", TextView.class);
        target.et_room_shi = Utils.findRequiredViewAsType(source, R.id.et_room_shi, "field 'et_room_shi'", EditText.class);
        target.et_room_ting = Utils.findRequiredViewAsType(source, R.id.et_room_ting, "field 'et_room_ting'", EditText.class);
        target.et_room_wei = Utils.findRequiredViewAsType(source, R.id.et_room_wei, "field 'et_room_wei'", EditText.class);
        target.et_room_cu = Utils.findRequiredViewAsType(source, R.id.et_room_cu, "field 'et_room_cu'", EditText.class);
        target.et_room_yang = Utils.findRequiredViewAsType(source, R.id.et_room_yang, "field 'et_room_yang'", EditText.class);
        target.et_mianji = Utils.findRequiredViewAsType(source, R.id.et_mianji, "field 'et_mianji'", EditText.class);
        target.et_rend_price = Utils.findRequiredViewAsType(source, R.id.et_rend_price, "field 'et_rend_price'", EditText.class);
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        target.et_owner_name = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'et_owner_name'", EditText.class);
        target.et_owner_phone = Utils.findRequiredViewAsType(source, R.id.et_owner_phone, "field 'et_owner_phone'", EditText.class);
        // These four are bound as plain View, so a view of any type under these ids is accepted.
        target.ll_rendprice = Utils.findRequiredView(source, R.id.ll_rendprice, "field 'll_rendprice'");
        target.ll_price = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price'");
        target.ll_xqmc = Utils.findRequiredView(source, R.id.ll_xqmc, "field 'll_xqmc'");
        target.ll_mph = Utils.findRequiredView(source, R.id.ll_mph, "field 'll_mph'");
        // rl_back only takes a click; the target gets no field for it.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local so the field can be set to null before the views are cleared.
        // A second unbind therefore throws IllegalStateException.
        ClewTransformHouseAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every view field filled by the constructor to null, so the activity holds no view
        // references from this binding.
        target.tvTitle = null;
        target.tvRight = null;
        target.rvHouseImg = null;
        target.tvSell = null;
        target.tvRent = null;
        target.tvRentSell = null;
        target.tv_xqmc = null;
        target.tv_mph = null;
        target.et_room_shi = null;
        target.et_room_ting = null;
        target.et_room_wei = null;
        target.et_room_cu = null;
        target.et_room_yang = null;
        target.et_mianji = null;
        target.et_rend_price = null;
        target.et_price = null;
        target.et_owner_name = null;
        target.et_owner_phone = null;
        target.ll_rendprice = null;
        target.ll_price = null;
        target.ll_xqmc = null;
        target.ll_mph = null;

        // The listeners are removed before the saved references are dropped, because a view that
        // outlives the binding would otherwise still call the old target.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvSellView.setOnClickListener(null);
        tvSellView = null;
        tvRentView.setOnClickListener(null);
        tvRentView = null;
        tvRentSellView.setOnClickListener(null);
        tvRentSellView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
