/*
 * Butter Knife binding for ClewDetailAct. The constructor finds nine views by id and writes them
 * into the activity's fields; unbind nulls those fields again. Unlike ClewAct's binding, it
 * attaches no click listeners, because ClewDetailAct sets its own listeners in code.
 */
package com.lorberix.agency.app.module.clew.detail.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class ClewDetailAct_ViewBinding implements Unbinder {
  private ClewDetailAct target;

  @UiThread
  public ClewDetailAct_ViewBinding(ClewDetailAct target) {
    // The window's decor view is the lookup root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClewDetailAct_ViewBinding(ClewDetailAct target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws when the id is missing or the view is not of the given
    // class, and names the field in the error.
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.iv_clewlogo = Utils.findRequiredViewAsType(source, R.id.iv_clewlogo, "field 'iv_clewlogo'", ImageView.class);
    target.tv_clewname = Utils.findRequiredViewAsType(source, R.id.tv_clewname, "field 'tv_clewname'", TextView.class);
    target.tv_zrtime = Utils.findRequiredViewAsType(source, R.id.tv_zrtime, "field 'tv_zrtime'", TextView.class);
    target.tv_incharge = Utils.findRequiredViewAsType(source, R.id.tv_incharge, "field 'tv_incharge'", TextView.class);
    target.tv_tocall = Utils.findRequiredViewAsType(source, R.id.tv_tocall, "field 'tv_tocall'", TextView.class);
    target.tv_addfollow = Utils.findRequiredViewAsType(source, R.id.tv_addfollow, "field 'tv_addfollow'", TextView.class);
    target.tv_transformcustom = Utils.findRequiredViewAsType(source, R.id.tv_transformcustom, "field 'tv_transformcustom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClewDetailAct target = this.target;
    // Clearing twice throws, so each binding can be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.tl_tabs = null;
    target.vp_content = null;
    target.iv_clewlogo = null;
    target.tv_clewname = null;
    target.tv_zrtime = null;
    target.tv_incharge = null;
    target.tv_tocall = null;
    target.tv_addfollow = null;
    target.tv_transformcustom = null;
  }
}
