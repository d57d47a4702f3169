/*
 * Connects CustomClewInfoFrag's fourteen TextView fields to the views in an inflated layout and
 * later releases them. The constructor looks each one up by its resource id in the source view and
 * casts it to TextView. unbind nulls the same fields so the fragment no longer holds the views.
 * The binding is single-use, so once unbind has run, a second call throws.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class CustomClewInfoFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private CustomClewInfoFrag target;

  public CustomClewInfoFrag_ViewBinding(CustomClewInfoFrag target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes construction fail,
    // with the quoted field name in the message.
    target.tvYezhuName = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_name, "field 'tvYezhuName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvFangyuanType = Utils.findRequiredViewAsType(source, R.id.tv_fangyuan_type, "field 'tvFangyuanType'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvYixiangShangquan = Utils.findRequiredViewAsType(source, R.id.tv_yixiang_shangquan, "field 'tvYixiangShangquan'", TextView.class);
    target.tvYixiangXiaoquName = Utils.findRequiredViewAsType(source, R.id.tv_yixiang_xiaoqu_name, "field 'tvYixiangXiaoquName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
    target.tvHuxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tvHuxing'", TextView.class);
    target.tvLaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    target.tvMendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tvMendian'", TextView.class);
    target.tvZheren = Utils.findRequiredViewAsType(source, R.id.tv_zheren, "field 'tvZheren'", TextView.class);
    target.tvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
    target.tvTypeTip = Utils.findRequiredViewAsType(source, R.id.tv_type_tip, "field 'tvTypeTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomClewInfoFrag target = this.target;
    // Reading the target into a local and clearing the field before nulling the views makes a
    // repeated unbind fail here instead of touching an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYezhuName = null;
    target.tvMobile = null;
    target.tvFangyuanType = null;
    target.tvCityName = null;
    target.tvYixiangShangquan = null;
    target.tvYixiangXiaoquName = null;
    target.tvPrice = null;
    target.tvMianji = null;
    target.tvHuxing = null;
    target.tvLaiyuan = null;
    target.tvMendian = null;
    target.tvZheren = null;
    target.tvFollowTime = null;
    target.tvTypeTip = null;
  }
}
