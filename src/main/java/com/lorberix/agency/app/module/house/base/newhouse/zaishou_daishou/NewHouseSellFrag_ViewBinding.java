/*
 * Wires the views of NewHouseSellFrag's layout into the fragment's fields and routes taps on five
 * clickable containers to the fragment's onClick, then undoes all of it in unbind. The constructor
 * needs a view tree that already holds every id, because each lookup is required and throws with
 * the field name when its id is missing. The five clickable views are also saved in this object's
 * own fields, because unbind nulls the fragment's copies before it removes the listeners.
 */
package com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewHouseSellFrag_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which reads null here as a sign that bindings were already cleared.
   */
  private NewHouseSellFrag target;

  /**
   * Kept apart from target's fields so unbind can still reach the view after the fragment's
   * reference is nulled.
   */
  private View quyuClickView;

  private View priceClickView;

  private View huxingClickView;

  private View moreClickView;

  private View paixuClickView;

  public NewHouseSellFrag_ViewBinding(final NewHouseSellFrag target, View source) {
    this.target = target;

    // Reused for each of the five clickable lookups in turn.
    View view;
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View with no type cast, unlike the typed lookups around it.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rlMainview = Utils.findRequiredViewAsType(source, R.id.rl_mainview, "field 'rlMainview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_quyu, "field 'll_quyu' and method 'onClick'");
    target.ll_quyu = view;
    quyuClickView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one; all
    // five listeners call the same target.onClick, which must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectQuyu = Utils.findRequiredViewAsType(source, R.id.tv_select_quyu, "field 'tvSelectQuyu'", TextView.class);
    target.ivSelectQuyu = Utils.findRequiredViewAsType(source, R.id.iv_select_quyu, "field 'ivSelectQuyu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onClick'");
    target.ll_price = view;
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_huxing, "field 'll_huxing' and method 'onClick'");
    target.ll_huxing = view;
    huxingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_huxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tv_huxing'", TextView.class);
    target.iv_huxing = Utils.findRequiredViewAsType(source, R.id.iv_huxing, "field 'iv_huxing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = view;
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_paixu, "field 'll_paixu' and method 'onClick'");
    target.ll_paixu = view;
    paixuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_paixu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tv_paixu'", TextView.class);
    target.iv_paixu = Utils.findRequiredViewAsType(source, R.id.iv_paixu, "field 'iv_paixu'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewHouseSellFrag target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding has released the fragment before any view field is touched.
    this.target = null;

    target.llTools = null;
    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
    target.viewBg = null;
    target.rlMainview = null;
    target.ll_quyu = null;
    target.tvSelectQuyu = null;
    target.ivSelectQuyu = null;
    target.ll_price = null;
    target.tv_price = null;
    target.iv_price = null;
    target.ll_huxing = null;
    target.tv_huxing = null;
    target.iv_huxing = null;
    target.ll_more = null;
    target.tv_more = null;
    target.iv_more = null;
    target.ll_paixu = null;
    target.tv_paixu = null;
    target.iv_paixu = null;

    // Removing each listener releases the anonymous listener that holds the fragment; nulling the
    // saved view then leaves this binding holding no views.
    quyuClickView.setOnClickListener(null);
    quyuClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
    huxingClickView.setOnClickListener(null);
    huxingClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    paixuClickView.setOnClickListener(null);
    paixuClickView = null;
  }
}
