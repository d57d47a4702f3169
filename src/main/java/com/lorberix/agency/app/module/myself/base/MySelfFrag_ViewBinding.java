/*
 * Connects MySelfFrag's annotated fields and click handler to the inflated layout. The constructor
 * looks up each required view in the source view and writes it into the fragment's fields.
 * Clickable views get a debouncing listener that forwards to MySelfFrag.OnClick. Every clickable
 * view is also kept here so unbind can detach its listener. unbind then clears the fragment's
 * fields and this object's references, and it may be called only once.
 */
package com.lorberix.agency.app.module.myself.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class MySelfFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind fail.
   */
  private MySelfFrag target;

  /**
   * These references exist only so unbind can remove the click listeners, including views the
   * fragment has no field for.
   */
  private View userLogoView;
  private View toolsView;
  private View calactionView;
  private View settingView;
  private View tools2View;
  private View tools3View;
  private View tools4View;
  private View toeditView;
  private View guanzhuView;
  private View fangjiaChaxunView;

  public MySelfFrag_ViewBinding(final MySelfFrag target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing from the layout, and the message names
    // the field and method that needed it. One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_userlogo, "field 'iv_userlogo' and method 'OnClick'");
    target.iv_userlogo = Utils.castView(view, R.id.iv_userlogo, "field 'iv_userlogo'", ImageView.class);
    userLogoView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not start two
    // screens before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These text views and the status-bar placeholder are bound as fields only and get no click
    // listener.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_mendian = Utils.findRequiredViewAsType(source, R.id.tv_mendian, "field 'tv_mendian'", TextView.class);
    target.viewStatusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'viewStatusBarPlace'");
    view = Utils.findRequiredView(source, R.id.ll_tools, "field 'll_tools' and method 'OnClick'");
    target.ll_tools = view;
    toolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calaction, "field 'll_calaction' and method 'OnClick'");
    target.ll_calaction = view;
    calactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view and the ones after it have a click binding but no fragment field, so the only
    // reference to each is kept here.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'OnClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tools2, "method 'OnClick'");
    tools2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tools3, "method 'OnClick'");
    tools3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tools4, "method 'OnClick'");
    tools4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toedit, "method 'OnClick'");
    toeditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'OnClick'");
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangjia_chaxun, "method 'OnClick'");
    fangjiaChaxunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a repeated call throws instead of touching released views.
   */
  @Override
  public void unbind() {
    MySelfFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds the old view hierarchy after its
    // view is destroyed.
    target.iv_userlogo = null;
    target.tv_username = null;
    target.tv_mendian = null;
    target.viewStatusBarPlace = null;
    target.ll_tools = null;
    target.ll_calaction = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    userLogoView.setOnClickListener(null);
    userLogoView = null;
    toolsView.setOnClickListener(null);
    toolsView = null;
    calactionView.setOnClickListener(null);
    calactionView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    tools2View.setOnClickListener(null);
    tools2View = null;
    tools3View.setOnClickListener(null);
    tools3View = null;
    tools4View.setOnClickListener(null);
    tools4View = null;
    toeditView.setOnClickListener(null);
    toeditView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    fangjiaChaxunView.setOnClickListener(null);
    fangjiaChaxunView = null;
  }
}
