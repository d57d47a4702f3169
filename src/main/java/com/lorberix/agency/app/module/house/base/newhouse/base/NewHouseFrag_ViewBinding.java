/*
 * Connects NewHouseFrag's layout to its fields and click handler at construction, and undoes that
 * in unbind. The constructor throws if a required view is absent or of the wrong type; unbind
 * nulls the fields and detaches both listeners, and a second unbind throws.
 */
package com.lorberix.agency.app.module.house.base.newhouse.base;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorberix.agency.R;

/**
 * Binds NewHouseFrag's views and sends clicks on the city (tv_city) and the search box (ll_tools)
 * to target.onClick.
 */
public class NewHouseFrag_ViewBinding implements Unbinder {
  private NewHouseFrag target;

  /**
   * The clicked views are kept so unbind can detach their listeners; ll_tools has no field on the
   * target, so this is its only reference.
   */
  private View viewTvCity;

  private View viewLlTools;

  public NewHouseFrag_ViewBinding(final NewHouseFrag target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tools, "method 'onClick'");
    viewLlTools = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewHouseFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.tvCity = null;

    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewLlTools.setOnClickListener(null);
    viewLlTools = null;
  }
}
