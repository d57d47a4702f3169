/*
 * Connects DetailInfoFrag's view fields and click handler to a layout root. The constructor looks
 * up each view by id, failing at once if one is missing or of the wrong type. It routes clicks on
 * tv_checkuserinfo, tv_more and ll_edit through a debouncing listener into target.onClick. The
 * three clicked views are kept in fields so unbind can detach their listeners after clearing every
 * bound field on the fragment.
 */
package com.lorberix.agency.app.module.house.detail.detailinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DetailInfoFrag_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null value here marks the bindings as already released.
   */
  private DetailInfoFrag target;

  /**
   * Holds the tv_checkuserinfo view so unbind can remove its click listener.
   */
  private View view7f0803a0;

  /**
   * Holds the tv_more view so unbind can remove its click listener.
   */
  private View view7f080409;

  /**
   * Holds the ll_edit view so unbind can remove its click listener.
   */
  private View view7f0801c9;

  public DetailInfoFrag_ViewBinding(final DetailInfoFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the given class.
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvYongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tvYongtu'", TextView.class);
    target.tvNiandai = Utils.findRequiredViewAsType(source, R.id.tv_niandai, "field 'tvNiandai'", TextView.class);
    target.tvChanquan = Utils.findRequiredViewAsType(source, R.id.tv_chanquan, "field 'tvChanquan'", TextView.class);
    target.tvWeiyi = Utils.findRequiredViewAsType(source, R.id.tv_weiyi, "field 'tvWeiyi'", TextView.class);
    target.tvXiaoqu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu, "field 'tvXiaoqu'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.rlChakan = Utils.findRequiredViewAsType(source, R.id.rl_chakan, "field 'rlChakan'", RelativeLayout.class);
    target.tvYezhuName = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_name, "field 'tvYezhuName'", TextView.class);
    target.tvYezhuMobile = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_mobile, "field 'tvYezhuMobile'", TextView.class);
    target.ivDianhua = Utils.findRequiredViewAsType(source, R.id.iv_dianhua, "field 'ivDianhua'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recycler'", RecyclerView.class);
    target.tvDianti = Utils.findRequiredViewAsType(source, R.id.tv_dianti, "field 'tvDianti'", TextView.class);
    target.tvZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'", TextView.class);
    target.tvLouxing = Utils.findRequiredViewAsType(source, R.id.tv_louxing, "field 'tvLouxing'", TextView.class);
    // tv_checkuserinfo is both a field and a click source, so it is fetched untyped, cast into the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_checkuserinfo, "field 'tv_checkuserinfo' and method 'onClick'");
    target.tv_checkuserinfo = Utils.castView(view, R.id.tv_checkuserinfo, "field 'tv_checkuserinfo'", TextView.class);
    view7f0803a0 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_address = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_yezhu = Utils.findRequiredView(source, R.id.rl_yezhu, "field 'rl_yezhu'");
    // tv_more and ll_edit have no fields; they are looked up only to attach the same onClick
    // route.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view7f080409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailInfoFrag target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its view hierarchy.
    target.tvBianhao = null;
    target.tvYongtu = null;
    target.tvNiandai = null;
    target.tvChanquan = null;
    target.tvWeiyi = null;
    target.tvXiaoqu = null;
    target.tvDizhi = null;
    target.rlChakan = null;
    target.tvYezhuName = null;
    target.tvYezhuMobile = null;
    target.ivDianhua = null;
    target.tablayout = null;
    target.recycler = null;
    target.tvDianti = null;
    target.tvZhuangxiu = null;
    target.tvLouxing = null;
    target.tv_checkuserinfo = null;
    target.ll_address = null;
    target.view_empty = null;
    target.refreshLayout = null;
    target.rl_yezhu = null;

    // Removing the listeners stops these views from reaching the fragment through the anonymous
    // listener classes.
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
    view7f080409.setOnClickListener(null);
    view7f080409 = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
  }
}
