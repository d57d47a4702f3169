/*
 * Binds FangPanFragment's views by id and clears them again on unbind. The constructor looks up
 * each required view in source and writes it into the fragment's fields. Six clickable views get a
 * listener that forwards to the one target.onClick, and the binding keeps its own reference to
 * each of them. unbind may run only once; afterwards the fragment's view fields are null and those
 * six views have no listener.
 */
package com.lorberix.agency.app.module.house.fangpan.fragment;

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
 * Binds FangPanFragment's list, empty view and filter bar, and sends clicks on the filter bar
 * and on rl_mainview to target.onClick. Every id must exist in the fragment's layout.
 */
public class FangPanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private FangPanFragment target;

  /**
   * Private copy kept only so unbind can detach the listener after the fragment's llQuyu field has
   * been set to null.
   */
  private View viewLlQuyu;

  /**
   * Private copy for unbind, like viewLlQuyu.
   */
  private View viewLlPaixu;

  /**
   * Private copy for unbind, like viewLlQuyu.
   */
  private View viewLlPrice;

  /**
   * Private copy for unbind, like viewLlQuyu.
   */
  private View viewLlHuxing;

  /**
   * Private copy for unbind, like viewLlQuyu.
   */
  private View viewLlMore;

  /**
   * Private copy for unbind; the fragment's rl_mainview field is set to null before the listener
   * is removed.
   */
  private View viewRlMainview;

  public FangPanFragment_ViewBinding(final FangPanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has another type, so a layout change fails here and not later as a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.tvSelectQuyu = Utils.findRequiredViewAsType(source, R.id.tv_select_quyu, "field 'tvSelectQuyu'", TextView.class);
    target.ivSelectQuyu = Utils.findRequiredViewAsType(source, R.id.iv_select_quyu, "field 'ivSelectQuyu'", ImageView.class);
    target.tv_paixu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tv_paixu'", TextView.class);
    target.iv_paixu = Utils.findRequiredViewAsType(source, R.id.iv_paixu, "field 'iv_paixu'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.tv_huxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tv_huxing'", TextView.class);
    target.iv_huxing = Utils.findRequiredViewAsType(source, R.id.iv_huxing, "field 'iv_huxing'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // One lookup serves both the field and the click handler, so the message names both; castView
    // then checks the type on its own so the untyped view can take the listener.
    view = Utils.findRequiredView(source, R.id.ll_quyu, "field 'llQuyu' and method 'onClick'");
    target.llQuyu = Utils.castView(view, R.id.ll_quyu, "field 'llQuyu'", LinearLayout.class);
    viewLlQuyu = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs on the
    // next frame, so a fast double tap calls onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the fragment must tell them apart by the
        // clicked view p0, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paixu, "field 'llPaixu' and method 'onClick'");
    target.llPaixu = Utils.castView(view, R.id.ll_paixu, "field 'llPaixu'", LinearLayout.class);
    viewLlPaixu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huxing, "field 'llHuxing' and method 'onClick'");
    target.llHuxing = Utils.castView(view, R.id.ll_huxing, "field 'llHuxing'", LinearLayout.class);
    viewLlHuxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_mainview is stored as a plain View with no cast, so any view type under this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.rl_mainview, "field 'rl_mainview' and method 'onClick'");
    target.rl_mainview = view;
    viewRlMainview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FangPanFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment no longer holds the views of the destroyed layout.
    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
    target.llQuyu = null;
    target.llPaixu = null;
    target.llPrice = null;
    target.llHuxing = null;
    target.llMore = null;
    target.rl_mainview = null;
    target.llTools = null;
    target.tvSelectQuyu = null;
    target.ivSelectQuyu = null;
    target.tv_paixu = null;
    target.iv_paixu = null;
    target.tv_price = null;
    target.iv_price = null;
    target.tv_huxing = null;
    target.iv_huxing = null;
    target.tv_more = null;
    target.iv_more = null;

    // Each listener captures target, so it is removed from its view; the private copies are needed
    // because the fragment's own fields are already null at this point.
    viewLlQuyu.setOnClickListener(null);
    viewLlQuyu = null;
    viewLlPaixu.setOnClickListener(null);
    viewLlPaixu = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlHuxing.setOnClickListener(null);
    viewLlHuxing = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewRlMainview.setOnClickListener(null);
    viewRlMainview = null;
  }
}
