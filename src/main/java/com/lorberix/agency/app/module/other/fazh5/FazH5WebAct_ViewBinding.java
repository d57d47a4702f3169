/*
 * Butterknife binding for FazH5WebAct: the constructor looks up the required views fl_webcontent
 * and tv_right under the source view, which defaults to the window's decor view, and stores them
 * in the activity's fields. unbind clears both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.lorberix.agency.app.module.other.fazh5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class FazH5WebAct_ViewBinding implements Unbinder {
  private FazH5WebAct target;

  public FazH5WebAct_ViewBinding(FazH5WebAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FazH5WebAct_ViewBinding(FazH5WebAct target, View source) {
    this.target = target;

    target.fl_webcontent = Utils.findRequiredViewAsType(source, R.id.fl_webcontent, "field 'fl_webcontent'", FrameLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    FazH5WebAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_webcontent = null;
    target.tv_right = null;
  }
}
