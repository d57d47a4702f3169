/*
 * ButterKnife binding for GuanzhuAct: the constructors look up the tablayout and viewPager views
 * by id and store them in the activity's fields, and unbind clears those fields.
 */
package com.lorberix.agency.app.module.myself.guanzhu;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class GuanzhuAct_ViewBinding implements Unbinder {
  private GuanzhuAct target;

  public GuanzhuAct_ViewBinding(GuanzhuAct target) {
    // The window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GuanzhuAct_ViewBinding(GuanzhuAct target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuanzhuAct target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
