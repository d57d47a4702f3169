/*
 * Binds HomeFrag's view fields and click handlers to the inflated layout, and later undoes that
 * binding. The constructor looks up each id in source, assigns the fragment's fields and routes
 * clicks on the three header labels to HomeFrag.onClick. unbind clears those fields and listeners,
 * and it may run only once.
 */
package com.lorberix.agency.app.module.home.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFrag_ViewBinding implements Unbinder {
  private HomeFrag target;

  /**
   * The clicked views are kept here only so that unbind can detach their listeners.
   */
  private View tvWorkBenchClick;

  private View tvTaskClick;

  private View tvRankClick;

  @UiThread
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, naming the field in its
    // message; castView likewise throws if the view is not a TextView.
    target.viewStatusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'viewStatusBarPlace'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_work_bench, "field 'tvWorkBench' and method 'onClick'");
    target.tvWorkBench = Utils.castView(view, R.id.tv_work_bench, "field 'tvWorkBench'", TextView.class);
    tvWorkBenchClick = view;
    // DebouncingOnClickListener shares one enabled flag across all instances, so after one click
    // the other labels ignore clicks until the main thread re-enables that flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onClick'");
    target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    tvTaskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'onClick'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBarPlace = null;
    target.tvWorkBench = null;
    target.tvTask = null;
    target.tvRank = null;
    target.viewpager = null;
    target.tablayout = null;

    // The listeners are removed so the views no longer reference the fragment through the
    // anonymous click classes.
    tvWorkBenchClick.setOnClickListener(null);
    tvWorkBenchClick = null;
    tvTaskClick.setOnClickListener(null);
    tvTaskClick = null;
    tvRankClick.setOnClickListener(null);
    tvRankClick = null;
  }
}
