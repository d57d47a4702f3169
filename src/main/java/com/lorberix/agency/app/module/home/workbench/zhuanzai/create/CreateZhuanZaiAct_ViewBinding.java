/*
 * Connects the activity's layout to its fields and click handling: the constructor looks up the
 * logo image, source field and WebView, assigns them to the activity, and wires the image area and
 * the publish button to the activity's single onClick. unbind reverses this and may run only once.
 */
package com.lorberix.agency.app.module.home.workbench.zhuanzai.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.tencent.smtt.sdk.WebView;

public class CreateZhuanZaiAct_ViewBinding implements Unbinder {
  private CreateZhuanZaiAct target;

  private View viewRlImg;

  private View viewTvFabu;

  public CreateZhuanZaiAct_ViewBinding(CreateZhuanZaiAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateZhuanZaiAct_ViewBinding(final CreateZhuanZaiAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvLaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", EditText.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_img, "method 'onClick'");
    viewRlImg = view;
    // The debouncing listener filters taps that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "method 'onClick'");
    viewTvFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateZhuanZaiAct target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvLaiyuan = null;
    target.webview = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewRlImg.setOnClickListener(null);
    viewRlImg = null;
    viewTvFabu.setOnClickListener(null);
    viewTvFabu = null;
  }
}
