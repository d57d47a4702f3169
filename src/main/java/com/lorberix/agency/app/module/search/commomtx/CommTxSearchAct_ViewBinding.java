/*
 * Ties CommTxSearchAct's four view fields to views found by id under a root view, and nulls them
 * again on unbind.
 */
package com.lorberix.agency.app.module.search.commomtx;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommTxSearchAct_ViewBinding implements Unbinder {
  private CommTxSearchAct target;

  @UiThread
  public CommTxSearchAct_ViewBinding(CommTxSearchAct target) {
    // With no root given, lookup starts at the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommTxSearchAct_ViewBinding(CommTxSearchAct target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws at bind time, with the
    // field name in the message.
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommTxSearchAct target = this.target;
    // target is dropped before the fields are nulled, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_key = null;
    target.refreshLayout = null;
    target.rcv = null;
    target.view_empty = null;
  }
}
