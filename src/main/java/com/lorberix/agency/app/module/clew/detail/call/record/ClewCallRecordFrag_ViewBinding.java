/*
 * Looks up the fragment's list, refresh layout, empty view and record count label by id and
 * assigns them to its fields. unbind clears those fields so the fragment keeps no stale views.
 */
package com.lorberix.agency.app.module.clew.detail.call.record;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClewCallRecordFrag_ViewBinding implements Unbinder {
  private ClewCallRecordFrag target;

  public ClewCallRecordFrag_ViewBinding(ClewCallRecordFrag target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the inflated layout.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.tv_recordcount = Utils.findRequiredViewAsType(source, R.id.tv_recordcount, "field 'tv_recordcount'", TextView.class);
  }

  @Override
  public void unbind() {
    ClewCallRecordFrag target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
    target.view_empty = null;
    target.tv_recordcount = null;
  }
}
