/*
 * Finds the tab layout and pager in the fragment's view by id and assigns them to its fields.
 * unbind clears them and throws if called a second time.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActionLogFrag_ViewBinding implements Unbinder {
  private ActionLogFrag target;

  public ActionLogFrag_ViewBinding(ActionLogFrag target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong class.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActionLogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
