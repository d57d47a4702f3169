/*
 * Binds a SellRentFrag's list, refresh layout, empty view and filter-bar views from its inflated
 * layout. Clicks on the five filter bars (ll_quyu, ll_more, ll_price, ll_huxing, ll_paixu) are
 * sent to the fragment's onClick. Each clickable bar is also kept in a private field of this
 * class, so unbind can detach its listener after clearing the fragment's fields. The constructor
 * must run before the fragment uses these fields, and unbind may run only once.
 */
package com.lorberix.agency.app.module.house.base.sell_rent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellRentFrag_ViewBinding implements Unbinder {
  private SellRentFrag target;

  /**
   * This class keeps its own references to the clickable bars because unbind nulls the fragment's
   * copies before it removes the listeners.
   */
  private View llQuyuView;

  private View llMoreView;

  private View llPriceView;

  private View llHuxingView;

  private View llPaixuView;

  /**
   * target is final so the anonymous listeners below can capture it. All five bars call the same
   * target.onClick, and each passes the view that was clicked.
   */
  public SellRentFrag_ViewBinding(final SellRentFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found. The typed lookups also throw if the view
    // is not of the named class, and the quoted text names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.ll_tools = Utils.findRequiredView(source, R.id.ll_tools, "field 'll_tools'");
    view = Utils.findRequiredView(source, R.id.ll_quyu, "field 'll_quyu' and method 'onClick'");
    target.ll_quyu = view;
    llQuyuView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. After it
    // accepts a click, it ignores further clicks until the main thread re-enables it, so a quick
    // double tap on a filter bar reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = view;
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    target.ll_price = view;
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huxing, "field 'll_huxing' and method 'onClick'");
    target.ll_huxing = view;
    llHuxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paixu, "field 'll_paixu' and method 'onClick'");
    target.ll_paixu = view;
    llPaixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The labels and icons below are only fields for the fragment to update and have no listeners,
    // so unbind only nulls them.
    target.rl_mainview = Utils.findRequiredView(source, R.id.rl_mainview, "field 'rl_mainview'");
    target.tvSelectQuyu = Utils.findRequiredViewAsType(source, R.id.tv_select_quyu, "field 'tvSelectQuyu'", TextView.class);
    target.ivSelectQuyu = Utils.findRequiredViewAsType(source, R.id.iv_select_quyu, "field 'ivSelectQuyu'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.tv_huxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tv_huxing'", TextView.class);
    target.iv_huxing = Utils.findRequiredViewAsType(source, R.id.iv_huxing, "field 'iv_huxing'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_paixu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tv_paixu'", TextView.class);
    target.iv_paixu = Utils.findRequiredViewAsType(source, R.id.iv_paixu, "field 'iv_paixu'", ImageView.class);
  }

  @Override
  public void unbind() {
    SellRentFrag target = this.target;
    // This throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.viewEmpty = null;
    target.ll_tools = null;
    target.ll_quyu = null;
    target.ll_more = null;
    target.ll_price = null;
    target.ll_huxing = null;
    target.ll_paixu = null;
    target.rl_mainview = null;
    target.tvSelectQuyu = null;
    target.ivSelectQuyu = null;
    target.tv_price = null;
    target.iv_price = null;
    target.tv_huxing = null;
    target.iv_huxing = null;
    target.tv_more = null;
    target.iv_more = null;
    target.tv_paixu = null;
    target.iv_paixu = null;

    // Removing the listeners stops the views from holding listeners that capture the fragment; the
    // view fields are then dropped.
    llQuyuView.setOnClickListener(null);
    llQuyuView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llHuxingView.setOnClickListener(null);
    llHuxingView = null;
    llPaixuView.setOnClickListener(null);
    llPaixuView = null;
  }
}
