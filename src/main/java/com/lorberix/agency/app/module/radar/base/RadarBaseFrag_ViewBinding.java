/*
 * Wires RadarBaseFrag's six annotated view fields to the views in a given layout, and clears them
 * again. The constructor looks up each required ID and casts it to the field's type. unbind nulls
 * the target and every field. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.lorberix.agency.app.module.radar.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RadarBaseFrag_ViewBinding implements Unbinder {
  private RadarBaseFrag target;

  public RadarBaseFrag_ViewBinding(RadarBaseFrag target, View source) {
    this.target = target;

    // Utils.findRequiredView throws with the quoted field name if the ID is absent from the
    // layout.
    target.viewStatusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'viewStatusBarPlace'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llIndi = Utils.findRequiredViewAsType(source, R.id.ll_indi, "field 'llIndi'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarBaseFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBarPlace = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.viewpager = null;
    target.llIndi = null;
    target.viewEmpty = null;
  }
}
