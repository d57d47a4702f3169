/*
 * Assigns FNewsListDetailsFrag's three view fields by id and clears them again, so those fields
 * hold views only between the constructor and unbind.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.frag;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FNewsListDetailsFrag_ViewBinding implements Unbinder {
  private FNewsListDetailsFrag target;

  public FNewsListDetailsFrag_ViewBinding(FNewsListDetailsFrag target, View source) {
    this.target = target;

    // Each lookup requires a view of the expected type in the source layout, so a layout without
    // rcv, view_empty or refreshLayout fails here rather than later.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FNewsListDetailsFrag target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
