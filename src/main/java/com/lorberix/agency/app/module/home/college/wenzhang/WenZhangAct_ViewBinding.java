/*
 * Fills the activity's tab layout and view pager fields with views found by id. The one-argument
 * constructor searches the window's decor view. unbind nulls both fields again.
 */
package com.lorberix.agency.app.module.home.college.wenzhang;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.flyco.tablayout.SlidingTabLayout;

public class WenZhangAct_ViewBinding implements Unbinder {
  private WenZhangAct target;

  public WenZhangAct_ViewBinding(WenZhangAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WenZhangAct_ViewBinding(WenZhangAct target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WenZhangAct target = this.target;
    // unbind may run only once. It nulls target on the next line, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
