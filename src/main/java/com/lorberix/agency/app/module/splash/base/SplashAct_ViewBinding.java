/*
 * Binds SplashAct's splash_layout and countDown fields to their views by id and nulls them on
 * unbind; after that, countDownHandler finds countDown null and stops ticking.
 */
package com.lorberix.agency.app.module.splash.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  @UiThread
  public SplashAct_ViewBinding(SplashAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAct_ViewBinding(SplashAct target, View source) {
    this.target = target;

    // Both lookups are required and type-checked, so binding throws if the layout lacks either id.
    target.splash_layout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'splash_layout'", RelativeLayout.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'countDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAct target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splash_layout = null;
    target.countDown = null;
  }
}
