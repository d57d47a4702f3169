/*
 * Connects YeZhuAct's annotated fields to views in its layout and routes taps on tv_right and
 * rl_add to its onClick, then undoes both in unbind. The one-argument constructor searches the
 * window's decor view. The two-argument one does the lookups and fails on any missing required
 * view. The clicked views are kept in fields so unbind can clear their listeners.
 */
package com.lorberix.agency.app.module.house.detail.yezhu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class YeZhuAct_ViewBinding implements Unbinder {
  private YeZhuAct target;

  private View tvRightView;

  private View rlAddView;

  @UiThread
  public YeZhuAct_ViewBinding(YeZhuAct target) {
    // Searches the whole window view tree, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeZhuAct_ViewBinding(final YeZhuAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a tap that comes too soon after another, so a double tap
    // does not open the edit page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvYezhu = Utils.findRequiredViewAsType(source, R.id.rv_yezhu, "field 'rvYezhu'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YeZhuAct target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.rlAdd = null;
    target.rvYezhu = null;
    target.viewEmpty = null;

    // Listeners are cleared through the saved views, since target's fields were nulled just above.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
