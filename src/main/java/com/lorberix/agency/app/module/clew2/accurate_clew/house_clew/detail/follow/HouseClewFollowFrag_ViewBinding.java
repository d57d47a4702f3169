/*
 * Binds and releases the follow fragment's four views. The constructor looks each one up by id in
 * the inflated layout, and unbind clears the target and nulls the fields.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.follow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HouseClewFollowFrag_ViewBinding implements Unbinder {
  private HouseClewFollowFrag target;

  public HouseClewFollowFrag_ViewBinding(HouseClewFollowFrag target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here at
    // bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.nestedScroll = Utils.findRequiredView(source, R.id.nestedScroll, "field 'nestedScroll'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseClewFollowFrag target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.nestedScroll = null;
    target.refreshLayout = null;
    target.tvCount = null;
  }
}
