/*
 * Binds CollegeFrag's five view fields and its two link clicks to the inflated layout, and unbind
 * reverses all of it once.
 */
package com.lorberix.agency.app.module.home.college;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import framework.mvp1.views.banner.Banner;

public class CollegeFrag_ViewBinding implements Unbinder {
  private CollegeFrag target;

  /**
   * The link views have no field in CollegeFrag, so they are held here only so that unbind can
   * detach their listeners.
   */
  private View tvMoreShipinClick;

  private View tvMoreWenzhangClick;

  @UiThread
  public CollegeFrag_ViewBinding(final CollegeFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in its message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llIndi = Utils.findRequiredViewAsType(source, R.id.ll_indi, "field 'llIndi'", LinearLayout.class);
    target.rv_shipin = Utils.findRequiredViewAsType(source, R.id.rv_shipin, "field 'rv_shipin'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_wenzhang = Utils.findRequiredViewAsType(source, R.id.rv_wenzhang, "field 'rv_wenzhang'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_shipin, "method 'onClick'");
    tvMoreShipinClick = view;
    // Clicks go through DebouncingOnClickListener, whose shared enabled flag drops further clicks
    // until the main thread resets it, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_wenzhang, "method 'onClick'");
    tvMoreWenzhangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeFrag target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llIndi = null;
    target.rv_shipin = null;
    target.refreshLayout = null;
    target.rv_wenzhang = null;

    // The listeners are cleared before the references, because the views must still be reachable
    // to detach them.
    tvMoreShipinClick.setOnClickListener(null);
    tvMoreShipinClick = null;
    tvMoreWenzhangClick.setOnClickListener(null);
    tvMoreWenzhangClick = null;
  }
}
