/*
 * Connects the settings activity to its layout. It fills the activity's two text fields and
 * attaches click listeners to seven views, and every listener forwards to the same target.onClick,
 * so that method must tell the clicks apart by the view it receives. The constructor performs all
 * lookups at once, and unbind later undoes them. Each listener is a DebouncingOnClickListener, so
 * a rapid second click on any of these views is dropped instead of reaching onClick.
 */
package com.lorberix.agency.app.module.myself.settting.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class SettingAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingAct target;

  /**
   * A reference to each clicked view is kept only so that unbind can remove its listener
   * afterwards.
   */
  private View clearCacheView;

  private View versionView;

  private View outLoginView;

  private View notificationView;

  private View userAgreementView;

  private View privacyAgreementView;

  private View battleView;

  public SettingAct_ViewBinding(SettingAct target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing from the source
    // view, so a renamed layout id shows up here at bind time.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cacha, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_outlogin, "method 'onClick'");
    outLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification, "method 'onClick'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yonghu_xieyi, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi_xieyi, "method 'onClick'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_battle, "method 'onClick'");
    battleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAct target = this.target;
    // A binding can be cleared only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tv_version = null;

    // Removing the listeners drops their reference to the activity through target, so a released
    // activity is not kept alive by its views.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    outLoginView.setOnClickListener(null);
    outLoginView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    battleView.setOnClickListener(null);
    battleView = null;
  }
}
