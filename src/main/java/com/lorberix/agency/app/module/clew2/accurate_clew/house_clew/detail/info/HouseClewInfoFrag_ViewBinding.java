/*
 * Binds and releases the info fragment's fourteen text views. The constructor finds each view by
 * id in the inflated layout and stores it in the fragment's field. Unbind clears the target
 * reference before nulling every field.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class HouseClewInfoFrag_ViewBinding implements Unbinder {
  private HouseClewInfoFrag target;

  public HouseClewInfoFrag_ViewBinding(HouseClewInfoFrag target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a layout lacking one of these ids, or using another
    // view class, fails when binding instead of on first use.
    target.tvYezhuName = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_name, "field 'tvYezhuName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWeituoType = Utils.findRequiredViewAsType(source, R.id.tv_weituo_type, "field 'tvWeituoType'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvWuyeName = Utils.findRequiredViewAsType(source, R.id.tv_wuye_name, "field 'tvWuyeName'", TextView.class);
    target.tvXiaoquName = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_name, "field 'tvXiaoquName'", TextView.class);
    target.tvLoudong = Utils.findRequiredViewAsType(source, R.id.tv_loudong, "field 'tvLoudong'", TextView.class);
    target.tvMianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvXiansuoType = Utils.findRequiredViewAsType(source, R.id.tv_xiansuo_type, "field 'tvXiansuoType'", TextView.class);
    target.tvLaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    target.tvMendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tvMendian'", TextView.class);
    target.tvZheren = Utils.findRequiredViewAsType(source, R.id.tv_zheren, "field 'tvZheren'", TextView.class);
    target.tvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseClewInfoFrag target = this.target;
    // Because target is cleared before the fields, a repeat call throws instead of touching an
    // already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding views after its layout is gone.
    target.tvYezhuName = null;
    target.tvMobile = null;
    target.tvWeituoType = null;
    target.tvCityName = null;
    target.tvWuyeName = null;
    target.tvXiaoquName = null;
    target.tvLoudong = null;
    target.tvMianji = null;
    target.tvPrice = null;
    target.tvXiansuoType = null;
    target.tvLaiyuan = null;
    target.tvMendian = null;
    target.tvZheren = null;
    target.tvFollowTime = null;
  }
}
