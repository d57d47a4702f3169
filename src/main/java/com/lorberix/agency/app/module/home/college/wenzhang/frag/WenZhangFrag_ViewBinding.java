/*
 * Fills the fragment's list, empty view, and refresh layout fields with views found by id under
 * the given root view. unbind clears them. findRequiredViewAsType throws if a view is missing or
 * has another type.
 */
package com.lorberix.agency.app.module.home.college.wenzhang.frag;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WenZhangFrag_ViewBinding implements Unbinder {
  private WenZhangFrag target;

  public WenZhangFrag_ViewBinding(WenZhangFrag target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WenZhangFrag target = this.target;
    // Only one unbind is allowed. target is nulled next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
