/*
 * Binds the activity's four annotated view fields by looking each id up under a root view and
 * casting it to the field's type; a missing or mistyped view fails at that lookup. The
 * one-argument constructor uses the window's decor view as the root. unbind clears the target and
 * all four fields. A second call throws IllegalStateException because the target is already null.
 */
package com.lorberix.agency.app.module.house.base.searchesf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchEsfAct_ViewBinding implements Unbinder {
  private SearchEsfAct target;

  public SearchEsfAct_ViewBinding(SearchEsfAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchEsfAct_ViewBinding(SearchEsfAct target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchEsfAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
