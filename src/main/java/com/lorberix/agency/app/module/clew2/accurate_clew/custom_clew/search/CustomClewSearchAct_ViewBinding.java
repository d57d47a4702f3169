/*
 * Fills and clears the activity's five @BindView fields. Each view is looked up by id in the given
 * root and cast, and ButterKnife's findRequiredViewAsType throws if an id is missing or has the
 * wrong type.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CustomClewSearchAct_ViewBinding implements Unbinder {
  private CustomClewSearchAct target;

  public CustomClewSearchAct_ViewBinding(CustomClewSearchAct target) {
    // For an activity the root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomClewSearchAct_ViewBinding(CustomClewSearchAct target, View source) {
    this.target = target;

    target.rvLaiyuan = Utils.findRequiredViewAsType(source, R.id.rv_laiyuan, "field 'rvLaiyuan'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
  }

  @Override
  public void unbind() {
    CustomClewSearchAct target = this.target;
    // unbind nulls the target first, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLaiyuan = null;
    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
    target.etKey = null;
  }
}
