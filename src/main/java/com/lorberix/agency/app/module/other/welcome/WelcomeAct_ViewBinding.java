/*
 * Butter Knife binding for WelcomeAct that finds the required viewpager view in the activity's
 * decor view and assigns it to the field. unbind nulls the field, and calling unbind a second time
 * throws IllegalStateException.
 */
package com.lorberix.agency.app.module.other.welcome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class WelcomeAct_ViewBinding implements Unbinder {
  private WelcomeAct target;

  @UiThread
  public WelcomeAct_ViewBinding(WelcomeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeAct_ViewBinding(WelcomeAct target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeAct target = this.target;
    // Clearing target marks the binding as spent, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
