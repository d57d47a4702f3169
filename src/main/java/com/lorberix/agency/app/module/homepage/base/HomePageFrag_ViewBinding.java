/*
 * Looks up the tab layout and the pager in the inflated view and stores them in the fragment's
 * fields, then clears them on unbind. findRequiredViewAsType throws if either view is missing or
 * has the wrong type.
 */
package com.lorberix.agency.app.module.homepage.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class HomePageFrag_ViewBinding implements Unbinder {
  private HomePageFrag target;

  @UiThread
  public HomePageFrag_ViewBinding(HomePageFrag target, View source) {
    this.target = target;

    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFrag target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_tabs = null;
    target.vp_content = null;
  }
}
