/*
 * Points AccurateClewAct's tablayout, viewPager and ll_tools fields at views found by id in a
 * source view, which by default is the activity window's decor view. unbind sets them to null
 * again. Each lookup is required, so a missing id or a view of the wrong type fails while binding
 * instead of leaving a null field.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class AccurateClewAct_ViewBinding implements Unbinder {
  private AccurateClewAct target;

  public AccurateClewAct_ViewBinding(AccurateClewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccurateClewAct_ViewBinding(AccurateClewAct target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_tools = Utils.findRequiredView(source, R.id.ll_tools, "field 'll_tools'");
  }

  @Override
  public void unbind() {
    AccurateClewAct target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind call throws rather
    // than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.ll_tools = null;
  }
}
