/*
 * Fills the manager fragment's list, empty view and refresh layout fields with views found by id
 * in the inflated layout, and nulls them on unbind.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.listbymanager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CustomClewListManagerFrag_ViewBinding implements Unbinder {
  private CustomClewListManagerFrag target;

  public CustomClewListManagerFrag_ViewBinding(CustomClewListManagerFrag target, View source) {
    this.target = target;

    // Throws if a required view is absent or has the wrong class, and puts the quoted field name
    // in that message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomClewListManagerFrag target = this.target;
    // Rejects a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
