/*
 * Wires CustomClewDetailManagerAct to its layout. The four header views and the tab and pager
 * views go into the activity's fields. The assign button is hooked to the activity's no-argument
 * onClick and remembered so that unbind can detach it.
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
 * Connects CustomClewDetailManagerAct's fields to its layout and routes taps on ll_distribution to
 * target.onClick().
 */
public class CustomClewDetailManagerAct_ViewBinding implements Unbinder {
  private CustomClewDetailManagerAct target;

  private View viewDistribution;

  @UiThread
  public CustomClewDetailManagerAct_ViewBinding(CustomClewDetailManagerAct target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomClewDetailManagerAct_ViewBinding(final CustomClewDetailManagerAct target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYixiangQuyu = Utils.findRequiredViewAsType(source, R.id.tv_yixiang_quyu, "field 'tvYixiangQuyu'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distribution, "method 'onClick'");
    viewDistribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, because the target's onClick takes no argument. The
        // debouncer drops taps until its posted re-enable runs.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomClewDetailManagerAct target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.tvUsername = null;
    target.tvPrice = null;
    target.tvYixiangQuyu = null;
    target.tvTime = null;

    // Detaches the listener, which references the activity, before dropping the view.
    viewDistribution.setOnClickListener(null);
    viewDistribution = null;
  }
}
