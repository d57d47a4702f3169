/*
 * Wires the house detail screen's layout views into fields of a HouseDetailAct and routes thirteen
 * clickable views to its single onClick method, then undoes all of it in unbind. The constructor
 * looks up each view by resource id inside a source view, casts it to the field's type and stores
 * it on the activity. For each clickable view it also keeps the view in a private field here and
 * installs a debouncing listener. unbind may run only once after construction: it nulls the
 * activity's fields, removes every listener and drops the private click views, so the activity and
 * its views stop referencing each other.
 */
package com.lorberix.agency.app.module.house.detail.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.flexbox.FlexboxLayout;

public class HouseDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private HouseDetailAct target;

  /**
   * Each clickable view is kept here, whether or not the activity also has a field for it, so
   * unbind can remove its listener. The last seven have no activity field at all.
   */
  private View ivCollectClickView;
  private View llAddfollowupClickView;
  private View tvHktgClickView;
  private View llMoreClickView;
  private View llPaizhaoClickView;
  private View ivCoverImageClickView;
  private View ivBackClickView;
  private View llPaizhao2ClickView;
  private View ivRentEditClickView;
  private View ivSellEditClickView;
  private View ivToedit1ClickView;
  private View llFengmianClickView;
  private View llFengmian2ClickView;

  /**
   * Uses the window's decor view as the lookup root, so it only works once the activity's content
   * view has been set. Before that, every required lookup fails and throws.
   */
  public HouseDetailAct_ViewBinding(HouseDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any source view that contains these ids. Every lookup is required: a missing id
   * throws IllegalStateException carrying the quoted field/method description, and a view of the
   * wrong class throws during the cast. The layout must therefore hold every id with a compatible
   * type. Binding stops at the first failure and leaves the fields already set as they are.
   */
  public HouseDetailAct_ViewBinding(final HouseDetailAct target, View source) {
    this.target = target;

    // A reused temporary for views that need both a field and a click listener, so the same
    // instance gets cast, stored and wired.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectClickView = view;
    // DebouncingOnClickListener forwards to doClick only if no other debounced click has fired in
    // the current main-thread pass, so a rapid double tap reaches onClick once. The flag it checks
    // is shared by all such listeners, so two different views tapped in the same pass also yield
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method with the clicked view, so any per-view
        // behaviour has to come from inspecting the view passed in.
        target.onClick(p0);
      }
    });
    // Plain fields are fetched and cast in one step, because nothing else needs the raw view.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDaikan = Utils.findRequiredViewAsType(source, R.id.tv_daikan, "field 'tvDaikan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvChaoxiang = Utils.findRequiredViewAsType(source, R.id.tv_chaoxiang, "field 'tvChaoxiang'", TextView.class);
    target.tv_tocall = Utils.findRequiredViewAsType(source, R.id.tv_tocall, "field 'tv_tocall'", TextView.class);
    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_addfollowup, "field 'll_addfollowup' and method 'onClick'");
    target.ll_addfollowup = Utils.castView(view, R.id.ll_addfollowup, "field 'll_addfollowup'", LinearLayout.class);
    llAddfollowupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSell = Utils.findRequiredViewAsType(source, R.id.ll_sell, "field 'llSell'", LinearLayout.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hktg, "field 'tv_hktg' and method 'onClick'");
    target.tv_hktg = Utils.castView(view, R.id.tv_hktg, "field 'tv_hktg'", TextView.class);
    tvHktgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvUnitPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_price1, "field 'tvUnitPrice1'", TextView.class);
    target.llSell1 = Utils.findRequiredViewAsType(source, R.id.ll_sell1, "field 'llSell1'", LinearLayout.class);
    target.tvRoom1 = Utils.findRequiredViewAsType(source, R.id.tv_room1, "field 'tvRoom1'", TextView.class);
    target.tvArea1 = Utils.findRequiredViewAsType(source, R.id.tv_area1, "field 'tvArea1'", TextView.class);
    target.tvFloor1 = Utils.findRequiredViewAsType(source, R.id.tv_floor1, "field 'tvFloor1'", TextView.class);
    target.tvChaoxiang1 = Utils.findRequiredViewAsType(source, R.id.tv_chaoxiang1, "field 'tvChaoxiang1'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.llSan = Utils.findRequiredViewAsType(source, R.id.ll_san, "field 'llSan'", LinearLayout.class);
    target.llSi = Utils.findRequiredViewAsType(source, R.id.ll_si, "field 'llSi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    // ll_more is stored as a plain View, so no cast happens and any view class with this id is
    // accepted; ll_paizhao below works the same way.
    target.ll_more = view;
    llMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paizhao, "field 'll_paizhao' and method 'onClick'");
    target.ll_paizhao = view;
    llPaizhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_shiping is required but has no click binding, so it is not tracked for unbind's listener
    // cleanup.
    target.ll_shiping = Utils.findRequiredView(source, R.id.ll_shiping, "field 'll_shiping'");
    target.llNoImg = Utils.findRequiredViewAsType(source, R.id.ll_no_img, "field 'llNoImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cover_image, "field 'ivCoverImage' and method 'onClick'");
    target.ivCoverImage = Utils.castView(view, R.id.iv_cover_image, "field 'ivCoverImage'", ImageView.class);
    ivCoverImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIsImg = Utils.findRequiredViewAsType(source, R.id.ll_is_img, "field 'llIsImg'", LinearLayout.class);
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    // From here on, views are bound only for clicks. The description names just the method, and
    // the activity keeps no reference to these views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paizhao2, "method 'onClick'");
    llPaizhao2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rent_edit, "method 'onClick'");
    ivRentEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sell_edit, "method 'onClick'");
    ivSellEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toedit_1, "method 'onClick'");
    ivToedit1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fengmian, "method 'onClick'");
    llFengmianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fengmian2, "method 'onClick'");
    llFengmian2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field into a local and clearing it before anything else makes a second call hit
    // the null check and throw, instead of clearing everything twice.
    HouseDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity instance
    // outlives them.
    target.ivCollect = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvDaikan = null;
    target.tvMoney = null;
    target.tvUnitPrice = null;
    target.tvRoom = null;
    target.tvArea = null;
    target.tvFloor = null;
    target.tvChaoxiang = null;
    target.tv_tocall = null;
    target.flexbox = null;
    target.ll_addfollowup = null;
    target.llSell = null;
    target.tvRentPrice = null;
    target.tvRentType = null;
    target.tv_hktg = null;
    target.llRent = null;
    target.tvMoney1 = null;
    target.tvUnitPrice1 = null;
    target.llSell1 = null;
    target.tvRoom1 = null;
    target.tvArea1 = null;
    target.tvFloor1 = null;
    target.tvChaoxiang1 = null;
    target.tv_unit = null;
    target.llSan = null;
    target.llSi = null;
    target.ll_more = null;
    target.ll_paizhao = null;
    target.ll_shiping = null;
    target.llNoImg = null;
    target.ivCoverImage = null;
    target.llIsImg = null;
    target.tv_pic_num = null;
    target.tv_title1 = null;

    // The listeners are anonymous classes that capture target, so removing them stops each view
    // from keeping the activity reachable. The view references are then dropped as well.
    ivCollectClickView.setOnClickListener(null);
    ivCollectClickView = null;
    llAddfollowupClickView.setOnClickListener(null);
    llAddfollowupClickView = null;
    tvHktgClickView.setOnClickListener(null);
    tvHktgClickView = null;
    llMoreClickView.setOnClickListener(null);
    llMoreClickView = null;
    llPaizhaoClickView.setOnClickListener(null);
    llPaizhaoClickView = null;
    ivCoverImageClickView.setOnClickListener(null);
    ivCoverImageClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llPaizhao2ClickView.setOnClickListener(null);
    llPaizhao2ClickView = null;
    ivRentEditClickView.setOnClickListener(null);
    ivRentEditClickView = null;
    ivSellEditClickView.setOnClickListener(null);
    ivSellEditClickView = null;
    ivToedit1ClickView.setOnClickListener(null);
    ivToedit1ClickView = null;
    llFengmianClickView.setOnClickListener(null);
    llFengmianClickView = null;
    llFengmian2ClickView.setOnClickListener(null);
    llFengmian2ClickView = null;
  }
}
