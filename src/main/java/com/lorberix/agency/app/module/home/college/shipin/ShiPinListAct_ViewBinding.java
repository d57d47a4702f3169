/*
 * Sets ShiPinListAct's two view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that root, so it only finds the views
 * once the activity's layout has been set.
 */
package com.lorberix.agency.app.module.home.college.shipin;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorberix.agency.R;

/**
 * Looks up the tab layout and pager in the activity's decor view. Both views must exist, or
 * binding fails.
 */
public class ShiPinListAct_ViewBinding implements Unbinder {
  private ShiPinListAct target;

  public ShiPinListAct_ViewBinding(ShiPinListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiPinListAct_ViewBinding(ShiPinListAct target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the id is absent or the view is
    // of another type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShiPinListAct target = this.target;
    // unbind nulls target, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
