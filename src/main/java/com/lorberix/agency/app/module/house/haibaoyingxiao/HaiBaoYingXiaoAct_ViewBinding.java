/*
 * Fills the annotated view fields of HaiBaoYingXiaoAct from its layout and clears them again in
 * unbind. Each lookup is required, so a missing id or a wrong view class fails as soon as binding
 * starts.
 */
package com.lorberix.agency.app.module.house.haibaoyingxiao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class HaiBaoYingXiaoAct_ViewBinding implements Unbinder {
  private HaiBaoYingXiaoAct target;

  @UiThread
  public HaiBaoYingXiaoAct_ViewBinding(HaiBaoYingXiaoAct target) {
    // Searches the window's decor view, which holds the whole content layout of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaiBaoYingXiaoAct_ViewBinding(HaiBaoYingXiaoAct target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_tools = Utils.findRequiredView(source, R.id.ll_tools, "field 'll_tools'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaiBaoYingXiaoAct target = this.target;
    // A second unbind fails here because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.ll_tools = null;
    target.tvRight = null;
  }
}
