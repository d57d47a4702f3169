/*
 * Binds WorkBenchFrag's view fields and click handling to an inflated layout using ButterKnife.
 * The constructor looks up each required view by id and casts it into the fragment's field where
 * one exists. It gives fourteen views a debouncing listener that sends every click to
 * target.onClick, and it keeps those views in its own fields so unbind can detach them. unbind
 * clears the fragment fields and the listeners, and a second call throws.
 */
package com.lorberix.agency.app.module.home.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WorkBenchFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private WorkBenchFrag target;

  /**
   * Each of these views has a click listener, and it is kept here only so that unbind can remove
   * the listener. For the ll_ ids, tv_last_share and tv_more_pindao, these are the only references
   * the binding holds.
   */
  private View tvQiyeGengxinView;
  private View tvTuijianHaibaoView;
  private View tvJiatuiHaibaoView;
  private View llMingpianView;
  private View llHouseTuijieView;
  private View llFangpanView;
  private View llFangdaiView;
  private View llXiaoshouView;
  private View llPyqSucaiView;
  private View llWenzhangView;
  private View llHaibaoView;
  private View llShipinView;
  private View tvLastShareView;
  private View tvMorePindaoView;

  /**
   * source is the root in which every id is looked up. A missing id makes findRequiredView throw,
   * with the description string in the message, so the layout must contain every id bound below.
   */
  public WorkBenchFrag_ViewBinding(final WorkBenchFrag target, View source) {
    this.target = target;

    View view;
    // One View serves three roles: it goes into the fragment field and into this binding's field,
    // and it gets the listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_qiye_gengxin, "field 'tvQiyeGengxin' and method 'onClick'");
    target.tvQiyeGengxin = Utils.castView(view, R.id.tv_qiye_gengxin, "field 'tvQiyeGengxin'", TextView.class);
    tvQiyeGengxinView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished, so a quick double tap calls onClick once. Every view shares the one
    // target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a listener use findRequiredViewAsType, which finds and casts in one step. They
    // are not kept here, because unbind only needs to null the fragment field.
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    target.newschannel_rcv = Utils.findRequiredViewAsType(source, R.id.newschannel_rcv, "field 'newschannel_rcv'", RecyclerView.class);
    target.rvTopNews = Utils.findRequiredViewAsType(source, R.id.rv_top_news, "field 'rvTopNews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuijian_haibao, "field 'tvTuijianHaibao' and method 'onClick'");
    target.tvTuijianHaibao = Utils.castView(view, R.id.tv_tuijian_haibao, "field 'tvTuijianHaibao'", TextView.class);
    tvTuijianHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiatui_haibao, "field 'tvJiatuiHaibao' and method 'onClick'");
    target.tvJiatuiHaibao = Utils.castView(view, R.id.tv_jiatui_haibao, "field 'tvJiatuiHaibao'", TextView.class);
    tvJiatuiHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    target.rvZhutuiFangyuan = Utils.findRequiredViewAsType(source, R.id.rv_zhutui_fangyuan, "field 'rvZhutuiFangyuan'", RecyclerView.class);
    target.rv_lianghua = Utils.findRequiredViewAsType(source, R.id.rv_lianghua, "field 'rv_lianghua'", RecyclerView.class);
    target.ll_indi = Utils.findRequiredViewAsType(source, R.id.ll_indi, "field 'll_indi'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.newsempty_view = Utils.findRequiredView(source, R.id.newsempty_view, "field 'newsempty_view'");
    // From here on the ids have no fragment field, only the click handler, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.ll_mingpian, "method 'onClick'");
    llMingpianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_tuijie, "method 'onClick'");
    llHouseTuijieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangpan, "method 'onClick'");
    llFangpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangdai, "method 'onClick'");
    llFangdaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaoshou, "method 'onClick'");
    llXiaoshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq_sucai, "method 'onClick'");
    llPyqSucaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenzhang, "method 'onClick'");
    llWenzhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_haibao, "method 'onClick'");
    llHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipin, "method 'onClick'");
    llShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain Views are enough here because only setOnClickListener is used on them.
    view = Utils.findRequiredView(source, R.id.tv_last_share, "method 'onClick'");
    tvLastShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_pindao, "method 'onClick'");
    tvMorePindaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor. It drops the target first so that a second call fails, then nulls each
   * fragment field the constructor set, and then detaches and forgets every listener.
   */
  @Override
  public void unbind() {
    WorkBenchFrag target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fragment reads null in all these fields and must not use them.
    target.tvQiyeGengxin = null;
    target.rvShare = null;
    target.newschannel_rcv = null;
    target.rvTopNews = null;
    target.tvTuijianHaibao = null;
    target.tvJiatuiHaibao = null;
    target.rvTuijian = null;
    target.rvZhutuiFangyuan = null;
    target.rv_lianghua = null;
    target.ll_indi = null;
    target.viewEmpty = null;
    target.refreshLayout = null;
    target.newsempty_view = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the fragment.
    tvQiyeGengxinView.setOnClickListener(null);
    tvQiyeGengxinView = null;
    tvTuijianHaibaoView.setOnClickListener(null);
    tvTuijianHaibaoView = null;
    tvJiatuiHaibaoView.setOnClickListener(null);
    tvJiatuiHaibaoView = null;
    llMingpianView.setOnClickListener(null);
    llMingpianView = null;
    llHouseTuijieView.setOnClickListener(null);
    llHouseTuijieView = null;
    llFangpanView.setOnClickListener(null);
    llFangpanView = null;
    llFangdaiView.setOnClickListener(null);
    llFangdaiView = null;
    llXiaoshouView.setOnClickListener(null);
    llXiaoshouView = null;
    llPyqSucaiView.setOnClickListener(null);
    llPyqSucaiView = null;
    llWenzhangView.setOnClickListener(null);
    llWenzhangView = null;
    llHaibaoView.setOnClickListener(null);
    llHaibaoView = null;
    llShipinView.setOnClickListener(null);
    llShipinView = null;
    tvLastShareView.setOnClickListener(null);
    tvLastShareView = null;
    tvMorePindaoView.setOnClickListener(null);
    tvMorePindaoView = null;
  }
}
