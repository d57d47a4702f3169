/*
 * Binds the follow record fragment's four view fields to views found in the inflated layout and
 * clears them again on unbind.
 */
package com.lorberix.agency.app.module.clew.detail.follow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClewFollowRecordFrag_ViewBinding implements Unbinder {
  private ClewFollowRecordFrag target;

  /**
   * Each lookup is required, so the layout must contain all four ids with matching view types.
   */
  public ClewFollowRecordFrag_ViewBinding(ClewFollowRecordFrag target, View source) {
    this.target = target;

    target.tv_recordcount = Utils.findRequiredViewAsType(source, R.id.tv_recordcount, "field 'tv_recordcount'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // view_empty is looked up as a plain View with no type cast, because the fragment only toggles
    // its visibility.
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
  }

  @Override
  public void unbind() {
    ClewFollowRecordFrag target = this.target;
    // The guard makes a second unbind throw instead of passing silently. Clearing target first
    // means every later call reaches the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_recordcount = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.view_empty = null;
  }
}
