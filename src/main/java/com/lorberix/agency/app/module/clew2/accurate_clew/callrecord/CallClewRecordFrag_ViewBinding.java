/*
 * Points CallClewRecordFrag's recycler, viewEmpty and refreshLayout fields at views found by id in
 * the given source view, and unbind sets them back to null. Each lookup is required, so a missing
 * id or a view of the wrong type fails while binding instead of leaving a null field.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.callrecord;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CallClewRecordFrag_ViewBinding implements Unbinder {
  private CallClewRecordFrag target;

  public CallClewRecordFrag_ViewBinding(CallClewRecordFrag target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CallClewRecordFrag target = this.target;
    // The target is set to null before the fields are cleared, so unbind can succeed only once and
    // any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
