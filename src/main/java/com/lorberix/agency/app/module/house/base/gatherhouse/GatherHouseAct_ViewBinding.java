/*
 * Binds GatherHouseAct's three fields to views looked up by id, using the window's decor view when
 * no source view is given. Each lookup fails if the view is missing or is of another type. unbind
 * nulls the fields and the stored target, so a second call throws IllegalStateException.
 */
package com.lorberix.agency.app.module.house.base.gatherhouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.lorberix.agency.views.my.PasteEditText;
import com.tencent.smtt.sdk.WebView;

public class GatherHouseAct_ViewBinding implements Unbinder {
  private GatherHouseAct target;

  public GatherHouseAct_ViewBinding(GatherHouseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public GatherHouseAct_ViewBinding(GatherHouseAct target, View source) {
    this.target = target;

    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", PasteEditText.class);
    target.tvGetArticle = Utils.findRequiredViewAsType(source, R.id.tv_get_article, "field 'tvGetArticle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    GatherHouseAct target = this.target;
    // The target is cleared on the first unbind, which is how a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLink = null;
    target.tvGetArticle = null;
    target.webview = null;
  }
}
