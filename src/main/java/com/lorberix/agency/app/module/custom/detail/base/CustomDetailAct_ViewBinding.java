/*
 * Butter Knife view binding for CustomDetailAct. The constructor looks up each annotated view in
 * the given root, stores it in the activity's fields, and wires the five @OnClick ids to
 * target.onClick through debounced listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once. The one-argument constructor binds against
 * the window's decor view, so the content view must already be set.
 */
package com.lorberix.agency.app.module.custom.detail.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holds the target and each clicked view so that unbind can detach exactly the listeners it added.
 */
public class CustomDetailAct_ViewBinding implements Unbinder {
    private CustomDetailAct target;

    private View tozliaoClickView;
    private View backClickView;
    private View copyIdClickView;
    private View moreClickView;
    private View dkClickView;

    public CustomDetailAct_ViewBinding(CustomDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomDetailAct_ViewBinding(final CustomDetailAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has another type, naming the
        // quoted field in the message, so a layout lacking any of these views fails at bind time.
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_tocall = Utils.findRequiredViewAsType(source, R.id.tv_tocall, "field 'tv_tocall'", TextView.class);
        target.tv_followup = Utils.findRequiredViewAsType(source, R.id.tv_followup, "field 'tv_followup'", TextView.class);
        // tv_tozliao is looked up once and serves both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_tozliao, "field 'tv_tozliao' and method 'onClick'");
        target.tv_tozliao = Utils.castView(view, R.id.tv_tozliao, "field 'tv_tozliao'", TextView.class);
        tozliaoClickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot open two
        // pages or popups.
        tozliaoClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        // These views only need click handling, so no field is stored on the target.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backClickView = view;
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_copy_id, "method 'onClick'");
        copyIdClickView = view;
        copyIdClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
        moreClickView = view;
        moreClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dk, "method 'onClick'");
        dkClickView = view;
        dkClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomDetailAct target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // touching already-nulled state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvId = null;
        target.tablayout = null;
        target.viewPager = null;
        target.ivLevel = null;
        target.tvName = null;
        target.tv_sex = null;
        target.tv_tocall = null;
        target.tv_followup = null;
        target.tv_tozliao = null;
        target.tv_title1 = null;

        // Detaching the listeners drops their references to the activity.
        tozliaoClickView.setOnClickListener(null);
        tozliaoClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        copyIdClickView.setOnClickListener(null);
        copyIdClickView = null;
        moreClickView.setOnClickListener(null);
        moreClickView = null;
        dkClickView.setOnClickListener(null);
        dkClickView = null;
    }
}
