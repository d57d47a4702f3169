/*
 * Binds the call-record fragment's list, empty-state view, refresh layout and count label to its
 * fields. unbind nulls those fields once. No click listeners are installed, so unbind has nothing
 * to detach.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.calldetailrecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CallClewDetaiRecordFrag_ViewBinding implements Unbinder {
  private CallClewDetaiRecordFrag target;

  public CallClewDetaiRecordFrag_ViewBinding(CallClewDetaiRecordFrag target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Looked up as a plain View, since the fragment needs only its visibility.
    target.viewEmpty = Utils.findRequiredView(source, R.id.nestedScroll, "field 'viewEmpty'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CallClewDetaiRecordFrag target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
    target.tvCount = null;
  }
}
