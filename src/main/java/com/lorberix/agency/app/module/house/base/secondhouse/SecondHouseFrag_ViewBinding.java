/*
 * Looks up the TabLayout, ViewPager and ll_tools view in the inflated layout and assigns them to a
 * SecondHouseFrag's fields; unbind sets those fields back to null.
 */
package com.lorberix.agency.app.module.house.base.secondhouse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class SecondHouseFrag_ViewBinding implements Unbinder {
  private SecondHouseFrag target;

  public SecondHouseFrag_ViewBinding(SecondHouseFrag target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_tools = Utils.findRequiredView(source, R.id.ll_tools, "field 'll_tools'");
  }

  @Override
  public void unbind() {
    SecondHouseFrag target = this.target;
    // A second call to unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.ll_tools = null;
  }
}
