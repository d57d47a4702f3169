/*
 * Points AccurateClewByManagerAct's tablayout, viewPager and ll_tools fields at views found by id
 * in a source view, which by default is the activity window's decor view. unbind sets them back to
 * null. The lookups are required, so a missing id or a wrong view type fails when binding instead
 * of leaving the field null.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class AccurateClewByManagerAct_ViewBinding implements Unbinder {
  private AccurateClewByManagerAct target;

  public AccurateClewByManagerAct_ViewBinding(AccurateClewByManagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccurateClewByManagerAct_ViewBinding(AccurateClewByManagerAct target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_tools = Utils.findRequiredView(source, R.id.ll_tools, "field 'll_tools'");
  }

  @Override
  public void unbind() {
    AccurateClewByManagerAct target = this.target;
    // this.target is cleared before the view fields, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.ll_tools = null;
  }
}
