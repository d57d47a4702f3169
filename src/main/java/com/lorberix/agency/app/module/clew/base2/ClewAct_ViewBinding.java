/*
 * Butter Knife binding for ClewAct. The constructor looks up the two labels and the pager by id,
 * stores them in the activity's fields, and routes taps on both labels to ClewAct.onClick through
 * debouncing listeners. unbind reverses this: it nulls the fields and removes the listeners.
 */
package com.lorberix.agency.app.module.clew.base2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class ClewAct_ViewBinding implements Unbinder {
  private ClewAct target;

  private View tvHouseXiansuoView;
  private View tvCustomXiansuoView;

  @UiThread
  public ClewAct_ViewBinding(ClewAct target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClewAct_ViewBinding(final ClewAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_house_xiansuo, "field 'tvHouseXiansuo' and method 'onClick'");
    target.tvHouseXiansuo = Utils.castView(view, R.id.tv_house_xiansuo, "field 'tvHouseXiansuo'", TextView.class);
    // The view is kept in a field so that unbind can detach its click listener later.
    tvHouseXiansuoView = view;
    tvHouseXiansuoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_xiansuo, "field 'tvCustomXiansuo' and method 'onClick'");
    target.tvCustomXiansuo = Utils.castView(view, R.id.tv_custom_xiansuo, "field 'tvCustomXiansuo'", TextView.class);
    tvCustomXiansuoView = view;
    tvCustomXiansuoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClewAct target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseXiansuo = null;
    target.tvCustomXiansuo = null;
    target.viewPager = null;

    tvHouseXiansuoView.setOnClickListener(null);
    tvHouseXiansuoView = null;
    tvCustomXiansuoView.setOnClickListener(null);
    tvCustomXiansuoView = null;
  }
}
