/*
 * Binds the pager, both headers and the status-bar placeholder into HouseBaseFrag. Clicks on both
 * headers and on the popup button are routed to its onClick through debouncing listeners. The
 * binding keeps its own references to the three clicked views. unbind uses them to remove the
 * listeners after clearing the fragment fields, and it may run once; a second call throws.
 */
package com.lorberix.agency.app.module.house.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class HouseBaseFrag_ViewBinding implements Unbinder {
  private HouseBaseFrag target;

  /**
   * Held here because unbind needs them after the fragment fields are nulled, and iv_lufang has no
   * field in the fragment.
   */
  private View tvSecondHouseView;
  private View tvNewHouseView;
  private View ivLufangView;

  @UiThread
  public HouseBaseFrag_ViewBinding(final HouseBaseFrag target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_second_house, "field 'tvSecondHouse' and method 'onClick'");
    target.tvSecondHouse = Utils.castView(view, R.id.tv_second_house, "field 'tvSecondHouse'", TextView.class);
    tvSecondHouseView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_house, "field 'tvNewHouse' and method 'onClick'");
    target.tvNewHouse = Utils.castView(view, R.id.tv_new_house, "field 'tvNewHouse'", TextView.class);
    tvNewHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // No cast is needed because the field is a plain View.
    target.viewStatusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'viewStatusBarPlace'");
    // Only the click is bound; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_lufang, "method 'onClick'");
    ivLufangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBaseFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvSecondHouse = null;
    target.tvNewHouse = null;
    target.viewStatusBarPlace = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    tvSecondHouseView.setOnClickListener(null);
    tvSecondHouseView = null;
    tvNewHouseView.setOnClickListener(null);
    tvNewHouseView = null;
    ivLufangView.setOnClickListener(null);
    ivLufangView = null;
  }
}
