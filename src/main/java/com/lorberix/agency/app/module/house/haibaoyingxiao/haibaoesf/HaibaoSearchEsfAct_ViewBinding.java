/*
 * Fills the annotated view fields of HaibaoSearchEsfAct from its layout and clears them again in
 * unbind. Each lookup is required, so a missing id or a wrong view class fails at once, before the
 * activity uses the fields.
 */
package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoesf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HaibaoSearchEsfAct_ViewBinding implements Unbinder {
  private HaibaoSearchEsfAct target;

  @UiThread
  public HaibaoSearchEsfAct_ViewBinding(HaibaoSearchEsfAct target) {
    // Searches the window's decor view, which holds the whole content layout of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaibaoSearchEsfAct_ViewBinding(HaibaoSearchEsfAct target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaibaoSearchEsfAct target = this.target;
    // Stops a second unbind, because the first unbind set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
