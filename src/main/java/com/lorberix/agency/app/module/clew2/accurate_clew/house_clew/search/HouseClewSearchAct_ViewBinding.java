/*
 * Connects HouseClewSearchAct's five @BindView fields to views found by id under a root view, and
 * clears them again on unbind.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HouseClewSearchAct_ViewBinding implements Unbinder {
  private HouseClewSearchAct target;

  @UiThread
  public HouseClewSearchAct_ViewBinding(HouseClewSearchAct target) {
    // Uses the activity's decor view as the search root, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseClewSearchAct_ViewBinding(HouseClewSearchAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or has a different view type, and the
    // quoted field name goes into that error message.
    target.rvLaiyuan = Utils.findRequiredViewAsType(source, R.id.rv_laiyuan, "field 'rvLaiyuan'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseClewSearchAct target = this.target;
    // A second unbind throws because target was already set to null; clearing the fields drops the
    // activity's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLaiyuan = null;
    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
    target.etKey = null;
  }
}
