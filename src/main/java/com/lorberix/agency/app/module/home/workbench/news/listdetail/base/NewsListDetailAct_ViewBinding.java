/*
 * Connects the tab bar and ViewPager the activity declares with @BindView to their layout ids, and
 * clears them again. The single-argument constructor searches from the window's decor view. Each
 * lookup needs the id to be present with the declared type. unbind nulls both fields and the
 * target, so a second call throws.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.base;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewsListDetailAct_ViewBinding implements Unbinder {
  private NewsListDetailAct target;

  @UiThread
  public NewsListDetailAct_ViewBinding(NewsListDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListDetailAct_ViewBinding(NewsListDetailAct target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsListDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
