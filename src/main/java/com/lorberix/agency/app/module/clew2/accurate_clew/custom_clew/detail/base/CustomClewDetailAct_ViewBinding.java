/*
 * Wires CustomClewDetailAct to its layout. The constructor looks up the six display views and
 * stores them in the activity's fields. It then hooks the convert, follow-up and call buttons to
 * the activity's onClick, keeping each button so that unbind can detach it. unbind clears both the
 * fields and the listeners, and may run only once.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Connects CustomClewDetailAct's fields and its three buttons to the views of its layout, and
 * releases them in unbind.
 */
public class CustomClewDetailAct_ViewBinding implements Unbinder {
  private CustomClewDetailAct target;

  private View viewZhuanKeyuan;

  private View viewGenjin;

  private View viewCall;

  @UiThread
  public CustomClewDetailAct_ViewBinding(CustomClewDetailAct target) {
    // With no explicit root, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomClewDetailAct_ViewBinding(final CustomClewDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or holds another view
    // type, so the layout and the fields must match.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYixiangQuyu = Utils.findRequiredViewAsType(source, R.id.tv_yixiang_quyu, "field 'tvYixiangQuyu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_zhuan_keyuan, "method 'onClick'");
    viewZhuanKeyuan = view;
    // The debouncing listener drops any tap that arrives before the main thread runs the re-enable
    // posted by the previous tap. A quick double tap therefore opens one dialog or page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_genjin, "method 'onClick'");
    viewGenjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClick'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomClewDetailAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.tvUsername = null;
    target.tvPrice = null;
    target.tvYixiangQuyu = null;
    target.tvTime = null;

    // Each listener references the activity, so it is removed before the view is released.
    viewZhuanKeyuan.setOnClickListener(null);
    viewZhuanKeyuan = null;
    viewGenjin.setOnClickListener(null);
    viewGenjin = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
