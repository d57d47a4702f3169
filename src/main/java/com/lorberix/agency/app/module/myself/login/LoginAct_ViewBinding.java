/*
 * Connects LoginAct to its layout. It finds the status-bar placeholder, the two clear icons and
 * the two text fields, assigns them to the activity's fields, and sends clicks on both clear icons
 * and the login button to LoginAct.OnClick. The three clickable views are kept so unbind can
 * detach their listeners. unbind also nulls the activity's fields and can run only once, because
 * the target is cleared.
 */
package com.lorberix.agency.app.module.myself.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  private View ivDeletewClickView;

  private View ivDeletew2ClickView;

  private View loginTvClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public LoginAct_ViewBinding(LoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    target.mViewStatusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'mViewStatusBarPlace'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_deletew, "field 'iv_deletew' and method 'OnClick'");
    target.iv_deletew = Utils.castView(view, R.id.iv_deletew, "field 'iv_deletew'", ImageView.class);
    ivDeletewClickView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deletew2, "field 'iv_deletew2' and method 'OnClick'");
    target.iv_deletew2 = Utils.castView(view, R.id.iv_deletew2, "field 'iv_deletew2'", ImageView.class);
    ivDeletew2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    // login_tv has no field on the activity. Only its click is bound, and the view is kept here
    // solely so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'OnClick'");
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBarPlace = null;
    target.iv_deletew = null;
    target.iv_deletew2 = null;
    target.phone_et = null;
    target.pwd_et = null;

    // Removing the listeners drops the anonymous click listeners, each of which holds a reference
    // to the activity as its target.
    ivDeletewClickView.setOnClickListener(null);
    ivDeletewClickView = null;
    ivDeletew2ClickView.setOnClickListener(null);
    ivDeletew2ClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
  }
}
