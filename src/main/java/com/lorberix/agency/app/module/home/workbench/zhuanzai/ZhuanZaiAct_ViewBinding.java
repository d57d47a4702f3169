/*
 * Assigns and clears ZhuanZaiAct's link field, submit button and WebView;
 * ZhuanZaiAct.viewInitialization triggers this through ButterKnife.bind(this).
 */
package com.lorberix.agency.app.module.home.workbench.zhuanzai;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.tencent.smtt.sdk.WebView;

public class ZhuanZaiAct_ViewBinding implements Unbinder {
  private ZhuanZaiAct target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public ZhuanZaiAct_ViewBinding(ZhuanZaiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanZaiAct_ViewBinding(ZhuanZaiAct target, View source) {
    this.target = target;

    // Each view is required, so a missing or wrongly typed view makes binding fail at once.
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.tvGetArticle = Utils.findRequiredViewAsType(source, R.id.tv_get_article, "field 'tvGetArticle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ZhuanZaiAct target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLink = null;
    target.tvGetArticle = null;
    target.webview = null;
  }
}
