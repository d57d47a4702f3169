/*
 * Fills each view field of HuXingDetailAct with a required lookup by id under a root view, and
 * unbind sets them all back to null. The one-argument constructor takes the window's decor view as
 * that root, so it can run only after the activity has set its content view. Unbind may run once
 * per binding.
 */
package com.lorberix.agency.app.module.house.base.newhouse.huxingdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lorberix.agency.R;

import framework.mvp1.views.banner.Banner;

/**
 * Binds HuXingDetailAct's views (act_huxing_detail) from the activity's content.
 */
public class HuXingDetailAct_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is caught.
   */
  private HuXingDetailAct target;

  public HuXingDetailAct_ViewBinding(HuXingDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuXingDetailAct_ViewBinding(HuXingDetailAct target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the view is not of the given class,
    // and names the quoted field in the message. A layout missing any of these ids therefore fails
    // here rather than later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHuxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tvHuxing'", TextView.class);
    target.tvMianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
    target.tvChaoxiang = Utils.findRequiredViewAsType(source, R.id.tv_chaoxiang, "field 'tvChaoxiang'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'", TextView.class);
    target.tvYongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tvYongtu'", TextView.class);
    target.tvFukuan = Utils.findRequiredViewAsType(source, R.id.tv_fukuan, "field 'tvFukuan'", TextView.class);
    target.rvHotHuxing = Utils.findRequiredViewAsType(source, R.id.rv_hot_huxing, "field 'rvHotHuxing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HuXingDetailAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these references are dropped, the activity holds none of these views, and any use of
    // these fields after unbind finds null.
    target.banner = null;
    target.tvName = null;
    target.tvType = null;
    target.flexbox = null;
    target.tvPrice = null;
    target.tvHuxing = null;
    target.tvMianji = null;
    target.tvChaoxiang = null;
    target.tvFloor = null;
    target.tvZhuangxiu = null;
    target.tvYongtu = null;
    target.tvFukuan = null;
    target.rvHotHuxing = null;
  }
}
