/*
 * Fills HouseClewListFrag's three view fields with views looked up by id in its layout, and clears
 * them again on unbind. The constructor fails if an id is missing or has the wrong view type.
 * Because target is set to null on the first unbind, a second unbind throws.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HouseClewListFrag_ViewBinding implements Unbinder {
  private HouseClewListFrag target;

  public HouseClewListFrag_ViewBinding(HouseClewListFrag target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseClewListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind reaches the exception above.
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
