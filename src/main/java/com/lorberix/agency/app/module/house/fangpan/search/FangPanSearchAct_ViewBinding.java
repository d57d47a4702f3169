/*
 * Binds FangPanSearchAct's five fields to views found by id and sets them back to null on unbind.
 * The one-argument constructor searches the whole activity window, starting from its decor view.
 */
package com.lorberix.agency.app.module.house.fangpan.search;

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
 * Binds FangPanSearchAct's five views (the act_select_qx layout) from the activity's content.
 */
public class FangPanSearchAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call throws.
   */
  private FangPanSearchAct target;

  public FangPanSearchAct_ViewBinding(FangPanSearchAct target) {
    // The decor view holds the window's whole hierarchy, so any id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public FangPanSearchAct_ViewBinding(FangPanSearchAct target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing or the view has another type.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    FangPanSearchAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.rcv = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
    target.iv_clear = null;
  }
}
