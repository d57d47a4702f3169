/*
 * Connects the three views the activity declares with @BindView to their layout ids, and clears
 * them again. The single-argument constructor uses the window's decor view as the search root.
 * Each lookup needs the id to be present in the layout with the declared type. unbind nulls every
 * field and the stored target, so a second call throws instead of passing silently.
 */
package com.lorberix.agency.app.module.home.workbench.articlebill.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ArticleBillListAct_ViewBinding implements Unbinder {
  private ArticleBillListAct target;

  @UiThread
  public ArticleBillListAct_ViewBinding(ArticleBillListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleBillListAct_ViewBinding(ArticleBillListAct target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
  }

  @Override
  public void unbind() {
    ArticleBillListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcv = null;
    target.view_empty = null;
  }
}
