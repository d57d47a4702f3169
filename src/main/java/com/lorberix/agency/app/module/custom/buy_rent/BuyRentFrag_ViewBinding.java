/*
 * Connects BuyRentFrag to its inflated layout. The constructor first binds the list views: the
 * recycler, the empty placeholder and the SmartRefreshLayout. It then binds six clickable rows,
 * five of them followed by a matching text and image view, and gives every row a debounced
 * listener that forwards to the fragment's onClick. The rows are kept in private fields so unbind
 * can remove their listeners, and unbind also nulls every view field it set on the fragment.
 */
package com.lorberix.agency.app.module.custom.buy_rent;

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

public class BuyRentFrag_ViewBinding implements Unbinder {
  private BuyRentFrag target;

  private View laiyuanClick;
  private View budgetClick;
  private View quyuClick;
  private View paixuClick;
  private View moreClick;
  private View goSearchClick;

  public BuyRentFrag_ViewBinding(BuyRentFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent or the view has the wrong type. The first missing
    // view therefore stops binding and leaves every later field unset.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_laiyuan, "field 'll_laiyuan' and method 'onClick'");
    // No cast is made here, so the fragment's field must be typed as View. ll_go_search further
    // down is the only row that is cast, to LinearLayout.
    target.ll_laiyuan = view;
    laiyuanClick = view;
    // Every row listener forwards the clicked view to the same onClick, which must tell the rows
    // apart by id. The debounced listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tv_laiyuan'", TextView.class);
    target.iv_laiyuan = Utils.findRequiredViewAsType(source, R.id.iv_laiyuan, "field 'iv_laiyuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_budget, "field 'll_budget' and method 'onClick'");
    target.ll_budget = view;
    budgetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_budget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tv_budget'", TextView.class);
    target.iv_budget = Utils.findRequiredViewAsType(source, R.id.iv_budget, "field 'iv_budget'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_quyu, "field 'll_quyu' and method 'onClick'");
    target.ll_quyu = view;
    quyuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSelectQuyu = Utils.findRequiredViewAsType(source, R.id.tv_select_quyu, "field 'tvSelectQuyu'", TextView.class);
    target.ivSelectQuyu = Utils.findRequiredViewAsType(source, R.id.iv_select_quyu, "field 'ivSelectQuyu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_paixu, "field 'll_paixu' and method 'onClick'");
    target.ll_paixu = view;
    paixuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_paixu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tv_paixu'", TextView.class);
    target.iv_paixu = Utils.findRequiredViewAsType(source, R.id.iv_paixu, "field 'iv_paixu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = view;
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_search, "field 'll_go_search' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws otherwise, naming the field
    // in the message.
    target.ll_go_search = Utils.castView(view, R.id.ll_go_search, "field 'll_go_search'", LinearLayout.class);
    goSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuyRentFrag target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running again
    // on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are nulled so that the fragment no longer refers to the old view tree after
    // unbind.
    target.recycler = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
    target.ll_laiyuan = null;
    target.tv_laiyuan = null;
    target.iv_laiyuan = null;
    target.ll_budget = null;
    target.tv_budget = null;
    target.iv_budget = null;
    target.ll_quyu = null;
    target.tvSelectQuyu = null;
    target.ivSelectQuyu = null;
    target.ll_paixu = null;
    target.tv_paixu = null;
    target.iv_paixu = null;
    target.ll_more = null;
    target.tv_more = null;
    target.iv_more = null;
    target.ll_go_search = null;

    // Listeners are also removed from the kept row views, because each listener still holds a
    // reference to the fragment through the captured target.
    laiyuanClick.setOnClickListener(null);
    laiyuanClick = null;
    budgetClick.setOnClickListener(null);
    budgetClick = null;
    quyuClick.setOnClickListener(null);
    quyuClick = null;
    paixuClick.setOnClickListener(null);
    paixuClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
    goSearchClick.setOnClickListener(null);
    goSearchClick = null;
  }
}
