/*
 * Fills HouseClewListManagerFrag's three view fields with views looked up by id in its layout, and
 * clears them on unbind. Construction fails if an id is missing or has the wrong view type. A
 * second unbind throws because target is nulled on the first.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.listbymanager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HouseClewListManagerFrag_ViewBinding implements Unbinder {
  private HouseClewListManagerFrag target;

  public HouseClewListManagerFrag_ViewBinding(HouseClewListManagerFrag target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseClewListManagerFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
