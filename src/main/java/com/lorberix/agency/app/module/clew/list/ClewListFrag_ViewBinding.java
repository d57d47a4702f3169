/*
 * Binds the three view fields of ClewListFrag from an inflated layout and clears them on unbind.
 * The constructor looks up each id as a required view, cast to the field's type where one is
 * needed. unbind can run once only: a second call throws IllegalStateException.
 */
package com.lorberix.agency.app.module.clew.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClewListFrag_ViewBinding implements Unbinder {
  private ClewListFrag target;

  public ClewListFrag_ViewBinding(ClewListFrag target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClewListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the check above catches repeated calls.
    this.target = null;

    target.refreshLayout = null;
    target.view_empty = null;
    target.rcv = null;
  }
}
