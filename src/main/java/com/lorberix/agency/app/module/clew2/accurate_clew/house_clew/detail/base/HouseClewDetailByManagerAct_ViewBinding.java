/*
 * Binds the house-clue detail activity's views: the constructor looks up each required view by id
 * under a root view and stores it in the activity's fields, then routes taps on the tv_fenpei view
 * to the activity's onClick. unbind must be called at most once; it clears every stored field and
 * detaches the click listener so the views stop holding the activity. Lookups must finish before
 * the activity touches these fields.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class HouseClewDetailByManagerAct_ViewBinding implements Unbinder {
  private HouseClewDetailByManagerAct target;

  /**
   * Kept so unbind can remove the listener it installs; the other views need no such handle.
   */
  private View viewFenpei;

  public HouseClewDetailByManagerAct_ViewBinding(HouseClewDetailByManagerAct target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HouseClewDetailByManagerAct_ViewBinding(final HouseClewDetailByManagerAct target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent from the
    // layout.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvXiaoquName = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_name, "field 'tvXiaoquName'", TextView.class);
    target.tvMinaji = Utils.findRequiredViewAsType(source, R.id.tv_minaji, "field 'tvMinaji'", TextView.class);
    target.tvLoudong = Utils.findRequiredViewAsType(source, R.id.tv_loudong, "field 'tvLoudong'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fenpei, "method 'onClick'");
    viewFenpei = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HouseClewDetailByManagerAct target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails fast instead of clearing twice.
    this.target = null;

    target.rvImg = null;
    target.tablayout = null;
    target.viewPager = null;
    target.tvUsername = null;
    target.tvPrice = null;
    target.tvXiaoquName = null;
    target.tvMinaji = null;
    target.tvLoudong = null;
    target.tvTime = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewFenpei.setOnClickListener(null);
    viewFenpei = null;
  }
}
