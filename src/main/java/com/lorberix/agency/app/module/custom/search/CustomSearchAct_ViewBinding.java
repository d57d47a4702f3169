package com.lorberix.agency.app.module.custom.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds and clears the five annotated view fields of CustomSearchAct. The one-argument constructor
 * uses the window's decor view as the root for the lookups. Each lookup by id fails with the
 * quoted field name if the view is missing or has another type. unbind nulls every field and the
 * stored target.
 */
public class CustomSearchAct_ViewBinding implements Unbinder {
  private CustomSearchAct target;

  public CustomSearchAct_ViewBinding(CustomSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomSearchAct_ViewBinding(CustomSearchAct target, View source) {
    this.target = target;

    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomSearchAct target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.ivClear = null;
    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
  }
}
