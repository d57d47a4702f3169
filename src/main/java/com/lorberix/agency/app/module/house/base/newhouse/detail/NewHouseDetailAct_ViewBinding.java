/*
 * Connects NewHouseDetailAct's views to its fields and two click views to its onClick, and
 * reverses all of it in unbind. The single-argument constructor looks views up from the window's
 * decor view, so it must run after the content view is set; the two-argument one does each lookup,
 * throwing on a missing id or a wrong type. unbind clears the target, nulls every field and
 * detaches the listeners, and a second unbind throws.
 */
package com.lorberix.agency.app.module.house.base.newhouse.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lorberix.agency.R;

import framework.mvp1.views.banner.Banner;

/**
 * Binds NewHouseDetailAct's views from the activity's content and sends clicks on iv_finish and
 * iv_collect to target.onClick. Every id must exist in act_newhouse_detail with the stated type.
 */
public class NewHouseDetailAct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private NewHouseDetailAct target;

  private View viewIvFinish;

  private View viewIvCollect;

  /**
   * The decor view holds the activity's content only after setContentView, so binding earlier
   * would find none of the ids and throw.
   */
  public NewHouseDetailAct_ViewBinding(NewHouseDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewHouseDetailAct_ViewBinding(final NewHouseDetailAct target, View source) {
    this.target = target;

    View view;
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    // Found as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.viewStatusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'viewStatusBarPlace'");
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    target.tv_junjia = Utils.findRequiredViewAsType(source, R.id.tv_junjia, "field 'tv_junjia'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.rvGuizhe = Utils.findRequiredViewAsType(source, R.id.rv_guizhe, "field 'rvGuizhe'", RecyclerView.class);
    target.rvMaidian = Utils.findRequiredViewAsType(source, R.id.rv_maidian, "field 'rvMaidian'", RecyclerView.class);
    target.rvHotHuxing = Utils.findRequiredViewAsType(source, R.id.rv_hot_huxing, "field 'rvHotHuxing'", RecyclerView.class);
    target.tv_jiaofang_time = Utils.findRequiredViewAsType(source, R.id.tv_jiaofang_time, "field 'tv_jiaofang_time'", TextView.class);
    target.tvDaiqianZaishou = Utils.findRequiredViewAsType(source, R.id.tv_daiqian_zaishou, "field 'tvDaiqianZaishou'", TextView.class);
    target.tv_xiangmu_maidian = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu_maidian, "field 'tv_xiangmu_maidian'", TextView.class);
    target.tvKaipanTime = Utils.findRequiredViewAsType(source, R.id.tv_kaipan_time, "field 'tvKaipanTime'", TextView.class);
    target.tvCheweibi = Utils.findRequiredViewAsType(source, R.id.tv_cheweibi, "field 'tvCheweibi'", TextView.class);
    target.tvMianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
    target.tvChangquanNianxian = Utils.findRequiredViewAsType(source, R.id.tv_changquan_nianxian, "field 'tvChangquanNianxian'", TextView.class);
    target.tvKaifashang = Utils.findRequiredViewAsType(source, R.id.tv_kaifashang, "field 'tvKaifashang'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Like viewStatusBarPlace, bound as a plain View, so its layout type may change without
    // breaking a cast here.
    target.tv_hktg = Utils.findRequiredView(source, R.id.tv_hktg, "field 'tv_hktg'");
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.rvPeitao = Utils.findRequiredViewAsType(source, R.id.rv_peitao, "field 'rvPeitao'", RecyclerView.class);
    target.tv_tocall = Utils.findRequiredViewAsType(source, R.id.tv_tocall, "field 'tv_tocall'", TextView.class);
    // The raw View is looked up first and cast afterwards, so the same object can be kept for
    // unbind; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    viewIvFinish = view;
    // Both click views send to the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewHouseDetailAct target = this.target;
    // A second unbind throws here instead of touching the fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields throws a NullPointerException, so the activity must not
    // touch its views once unbound.
    target.ivFinish = null;
    target.ivCollect = null;
    target.tv_title1 = null;
    target.viewStatusBarPlace = null;
    target.nestedScroll = null;
    target.llTop = null;
    target.banner1 = null;
    target.tv_name = null;
    target.flexbox = null;
    target.tv_junjia = null;
    target.tvShuoming = null;
    target.rvGuizhe = null;
    target.rvMaidian = null;
    target.rvHotHuxing = null;
    target.tv_jiaofang_time = null;
    target.tvDaiqianZaishou = null;
    target.tv_xiangmu_maidian = null;
    target.tvKaipanTime = null;
    target.tvCheweibi = null;
    target.tvMianji = null;
    target.tvChangquanNianxian = null;
    target.tvKaifashang = null;
    target.tvAddress = null;
    target.tv_hktg = null;
    target.tvCityName = null;
    target.rvPeitao = null;
    target.tv_tocall = null;

    // The listeners hold the target, so clearing them keeps the views from keeping the activity
    // reachable after unbind.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
  }
}
