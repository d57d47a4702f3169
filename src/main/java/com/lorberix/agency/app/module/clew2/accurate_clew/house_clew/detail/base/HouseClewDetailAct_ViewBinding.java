/*
 * Connects HouseClewDetailAct's view fields to the views with matching ids under a root view, and
 * routes clicks on the transform, follow and call containers to its single onClick. Each lookup is
 * required, so a layout missing any of these ids fails at construction. The three click views are
 * kept so unbind can detach their listeners and drop every reference to the activity.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class HouseClewDetailAct_ViewBinding implements Unbinder {
  private HouseClewDetailAct target;

  private View viewZhuanFangyuan;

  private View viewGenjin;

  private View viewCall;

  @UiThread
  public HouseClewDetailAct_ViewBinding(HouseClewDetailAct target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseClewDetailAct_ViewBinding(final HouseClewDetailAct target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class; the quoted name
    // is the field named in that failure.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvXiaoquName = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_name, "field 'tvXiaoquName'", TextView.class);
    target.tvMinaji = Utils.findRequiredViewAsType(source, R.id.tv_minaji, "field 'tvMinaji'", TextView.class);
    target.tvLoudong = Utils.findRequiredViewAsType(source, R.id.tv_loudong, "field 'tvLoudong'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_zhuan_fangyuan, "method 'onClick'");
    viewZhuanFangyuan = view;
    // A debounced listener, so a rapid double tap reaches onClick only once; the clicked view is
    // forwarded so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_genjin, "method 'onClick'");
    viewGenjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClick'");
    viewCall = view;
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
    HouseClewDetailAct target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed before the fields are dropped so the views no longer hold the activity
    // after unbinding.
    viewZhuanFangyuan.setOnClickListener(null);
    viewZhuanFangyuan = null;
    viewGenjin.setOnClickListener(null);
    viewGenjin = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
