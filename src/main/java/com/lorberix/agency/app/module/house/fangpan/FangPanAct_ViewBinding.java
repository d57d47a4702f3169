/*
 * Fills FangPanAct's tablayout, viewPager and ll_tools fields from its layout and sets them back
 * to null in unbind. No click handlers are attached here. Every lookup is required, so a layout
 * missing any of the three ids fails in the constructor.
 */
package com.lorberix.agency.app.module.house.fangpan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class FangPanAct_ViewBinding implements Unbinder {
  private FangPanAct target;

  @UiThread
  public FangPanAct_ViewBinding(FangPanAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FangPanAct_ViewBinding(FangPanAct target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_tools = Utils.findRequiredView(source, R.id.ll_tools, "field 'll_tools'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FangPanAct target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.ll_tools = null;
  }
}
