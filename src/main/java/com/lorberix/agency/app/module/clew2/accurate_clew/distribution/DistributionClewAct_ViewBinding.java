/*
 * Finds DistributionClewAct's recycler and empty placeholder in its layout and stores them in its
 * fields. unbind sets them to null and may run only once.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.distribution;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

/**
 * Binds DistributionClewAct's employee list and its empty placeholder.
 */
public class DistributionClewAct_ViewBinding implements Unbinder {
  private DistributionClewAct target;

  @UiThread
  public DistributionClewAct_ViewBinding(DistributionClewAct target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionClewAct_ViewBinding(DistributionClewAct target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds another view type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionClewAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.viewEmpty = null;
  }
}
