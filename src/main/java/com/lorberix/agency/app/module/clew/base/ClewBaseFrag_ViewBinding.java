/*
 * Wires ClewBaseFrag's view fields to their views by id. The constructor looks up five views in
 * the given root and fails, naming the field, if one is missing or has the wrong type. unbind
 * nulls the same fields and drops the target.
 */
package com.lorberix.agency.app.module.clew.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.material.tabs.TabLayout;

public class ClewBaseFrag_ViewBinding implements Unbinder {
  private ClewBaseFrag target;

  @UiThread
  public ClewBaseFrag_ViewBinding(ClewBaseFrag target, View source) {
    this.target = target;

    target.ll_changetype = Utils.findRequiredView(source, R.id.ll_changetype, "field 'll_changetype'");
    target.tv_clewtypetx = Utils.findRequiredViewAsType(source, R.id.tv_clewtypetx, "field 'tv_clewtypetx'", TextView.class);
    target.tl_tabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tl_tabs'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.viewStatusBarPlace = Utils.findRequiredView(source, R.id.view_status_bar_place, "field 'viewStatusBarPlace'");
  }

  @CallSuper
  @Override
  public void unbind() {
    ClewBaseFrag target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_changetype = null;
    target.tv_clewtypetx = null;
    target.tl_tabs = null;
    target.vp_content = null;
    target.viewStatusBarPlace = null;
  }
}
