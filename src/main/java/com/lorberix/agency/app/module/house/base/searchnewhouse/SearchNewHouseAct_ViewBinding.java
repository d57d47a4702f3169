/*
 * Connects the four view fields of SearchNewHouseAct to their views by id and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each lookup fails unless the id exists and has the stated type. unbind
 * nulls the fields and the stored target.
 */
package com.lorberix.agency.app.module.house.base.searchnewhouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchNewHouseAct_ViewBinding implements Unbinder {
  private SearchNewHouseAct target;

  public SearchNewHouseAct_ViewBinding(SearchNewHouseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchNewHouseAct_ViewBinding(SearchNewHouseAct target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchNewHouseAct target = this.target;
    // target doubles as the bound flag: null means the fields were already cleared, so a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
