/*
 * Binds the list screen's refresh layout, grid and empty view to its fields, searching the window
 * decor view unless a root is given. Each lookup fails if the view is missing or has the wrong
 * type. unbind clears the fields once and throws if it is called again.
 */
package com.lorberix.agency.app.module.house.bill.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HouseBillListAct_ViewBinding implements Unbinder {
  private HouseBillListAct target;

  public HouseBillListAct_ViewBinding(HouseBillListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseBillListAct_ViewBinding(HouseBillListAct target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // view_empty is bound as a plain View, so any view type with this ID fits.
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
  }

  @Override
  public void unbind() {
    HouseBillListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcv = null;
    target.view_empty = null;
  }
}
