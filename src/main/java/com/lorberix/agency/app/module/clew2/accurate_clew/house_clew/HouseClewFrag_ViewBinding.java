/*
 * Sets HouseClewFrag's tab strip and pager fields from views found under a given root, and clears
 * them again on unbind. The constructor must run before the fragment touches either field, and
 * each binding object can be unbound only once.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab strip and the pager of HouseClewFrag from its inflated layout.
 */
public class HouseClewFrag_ViewBinding implements Unbinder {
  private HouseClewFrag target;

  @UiThread
  public HouseClewFrag_ViewBinding(HouseClewFrag target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing from the
    // layout or belongs to a view of another type.
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HouseClewFrag target = this.target;
    // The first unbind nulls target, so a second call on the same binding fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_tabs = null;
    target.vp_content = null;
  }
}
