/*
 * Binds HaibaoHouseFrag's views by id and clears them on unbind. The constructor fills the
 * fragment's fields from source and attaches a listener to five filter views, each forwarding to
 * the one target.onClick. Unlike the views it only stores, those five are also kept in private
 * fields so unbind can detach their listeners after the fragment's fields are set to null. unbind
 * may run only once.
 */
package com.lorberix.agency.app.module.house.haibaoyingxiao.haibaohouse;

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

/**
 * Binds HaibaoHouseFrag's list and filter bar (the frag_sell_rent layout) and sends clicks on
 * the five filter bars to target.onClick.
 */
public class HaibaoHouseFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private HaibaoHouseFrag target;

  /**
   * Private copy kept so unbind can remove the listener after the fragment's ll_huxing field is
   * set to null.
   */
  private View viewLlHuxing;

  /**
   * Private copy for unbind, like viewLlHuxing.
   */
  private View viewLlQuyu;

  /**
   * Private copy for unbind, like viewLlHuxing.
   */
  private View viewLlPrice;

  /**
   * Private copy for unbind, like viewLlHuxing.
   */
  private View viewLlMore;

  /**
   * Private copy for unbind, like viewLlHuxing.
   */
  private View viewLlPaixu;

  public HaibaoHouseFrag_ViewBinding(final HaibaoHouseFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from source or the
    // view has another type.
    target.ivSelectQuyu = Utils.findRequiredViewAsType(source, R.id.iv_select_quyu, "field 'ivSelectQuyu'", ImageView.class);
    target.tvSelectQuyu = Utils.findRequiredViewAsType(source, R.id.tv_select_quyu, "field 'tvSelectQuyu'", TextView.class);
    // ll_tools and rl_mainview are stored as plain Views with no cast and get no click listener in
    // this binding.
    target.ll_tools = Utils.findRequiredView(source, R.id.ll_tools, "field 'll_tools'");
    target.rl_mainview = Utils.findRequiredView(source, R.id.rl_mainview, "field 'rl_mainview'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.iv_huxing = Utils.findRequiredViewAsType(source, R.id.iv_huxing, "field 'iv_huxing'", ImageView.class);
    target.tv_huxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tv_huxing'", TextView.class);
    target.iv_paixu = Utils.findRequiredViewAsType(source, R.id.iv_paixu, "field 'iv_paixu'", ImageView.class);
    target.tv_paixu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tv_paixu'", TextView.class);
    // The five clickable views are stored uncast, so any view type under these ids is accepted.
    view = Utils.findRequiredView(source, R.id.ll_huxing, "field 'll_huxing' and method 'onClick'");
    target.ll_huxing = view;
    viewLlHuxing = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the next
    // frame, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five listeners share one onClick, so the fragment must tell them apart by the
        // clicked view p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quyu, "field 'll_quyu' and method 'onClick'");
    target.ll_quyu = view;
    viewLlQuyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    target.ll_price = view;
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = view;
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paixu, "field 'll_paixu' and method 'onClick'");
    target.ll_paixu = view;
    viewLlPaixu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HaibaoHouseFrag target = this.target;
    // A second unbind throws instead of doing nothing, because target was already cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment no longer holds views from its destroyed layout.
    target.ll_quyu = null;
    target.ivSelectQuyu = null;
    target.tvSelectQuyu = null;
    target.ll_tools = null;
    target.rl_mainview = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.ll_price = null;
    target.tv_price = null;
    target.iv_price = null;
    target.iv_more = null;
    target.tv_more = null;
    target.ll_more = null;
    target.viewEmpty = null;
    target.iv_huxing = null;
    target.tv_huxing = null;
    target.ll_huxing = null;
    target.iv_paixu = null;
    target.tv_paixu = null;
    target.ll_paixu = null;

    // Each listener captures target, so it is removed through the private copy; the fragment's
    // fields are already null at this point.
    viewLlHuxing.setOnClickListener(null);
    viewLlHuxing = null;
    viewLlQuyu.setOnClickListener(null);
    viewLlQuyu = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewLlPaixu.setOnClickListener(null);
    viewLlPaixu = null;
  }
}
