/*
 * Connects CustomBaseFrag to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields and attaches click listeners that forward to the fragment's onClick.
 * Each clickable view is also kept in a private field so that unbind can detach its listener
 * later. unbind reverses this work and may run only once per instance.
 */
package com.lorberix.agency.app.module.custom.base;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class CustomBaseFrag_ViewBinding implements Unbinder {
  private CustomBaseFrag target;

  private View buyHouseView;
  private View rentHouseView;
  private View buyRentHouseView;
  private View lukeView;

  public CustomBaseFrag_ViewBinding(CustomBaseFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw if the id is missing from the layout or has
    // the wrong type. A removed or renamed view therefore fails here at bind time, not later in
    // viewInitialization.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_house, "field 'tvBuyHouse' and method 'onClick'");
    target.tvBuyHouse = Utils.castView(view, R.id.tv_buy_house, "field 'tvBuyHouse'", TextView.class);
    buyHouseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on a label reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_house, "field 'tvRentHouse' and method 'onClick'");
    target.tvRentHouse = Utils.castView(view, R.id.tv_rent_house, "field 'tvRentHouse'", TextView.class);
    rentHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyrent_house, "field 'tv_buyrent_house' and method 'onClick'");
    target.tv_buyrent_house = Utils.castView(view, R.id.tv_buyrent_house, "field 'tv_buyrent_house'", TextView.class);
    buyRentHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewStatusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'viewStatusBarPlace'");
    // iv_luke has no field in the fragment; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_luke, "method 'onClick'");
    lukeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBaseFrag target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvBuyHouse = null;
    target.tvRentHouse = null;
    target.tv_buyrent_house = null;
    target.viewStatusBarPlace = null;

    // The kept views still hold listeners that capture the fragment, so those listeners are
    // removed as well as the fields being nulled.
    buyHouseView.setOnClickListener(null);
    buyHouseView = null;
    rentHouseView.setOnClickListener(null);
    rentHouseView = null;
    buyRentHouseView.setOnClickListener(null);
    buyRentHouseView = null;
    lukeView.setOnClickListener(null);
    lukeView = null;
  }
}
