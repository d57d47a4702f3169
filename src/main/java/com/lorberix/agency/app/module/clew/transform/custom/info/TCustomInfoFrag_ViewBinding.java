/*
 * Attaches the 23 views of a TCustomInfoFrag layout to the fragment's package-visible fields,
 * using the same ids as their @BindView annotations, and later releases them. The constructor
 * resolves each id under the source view and assigns the view straight to the fragment. unbind
 * nulls those fields and drops the fragment, and it may run only once.
 */
package com.lorberix.agency.app.module.clew.transform.custom.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class TCustomInfoFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checking it turns a second unbind into an exception.
   */
  private TCustomInfoFrag target;

  /**
   * Every id is required. A missing id throws IllegalStateException whose message names the field.
   * In the AsType calls, a view of the wrong class fails the cast. The layout and the fragment's
   * fields therefore have to change together.
   */
  public TCustomInfoFrag_ViewBinding(TCustomInfoFrag target, View source) {
    this.target = target;

    target.rl_khxb = Utils.findRequiredView(source, R.id.rl_khxb, "field 'rl_khxb'");
    target.rl_wtlx = Utils.findRequiredView(source, R.id.rl_wtlx, "field 'rl_wtlx'");
    target.rl_hk = Utils.findRequiredView(source, R.id.rl_hk, "field 'rl_hk'");
    target.rl_nl = Utils.findRequiredView(source, R.id.rl_nl, "field 'rl_nl'");
    target.rl_cl = Utils.findRequiredView(source, R.id.rl_cl, "field 'rl_cl'");
    target.rl_hyzk = Utils.findRequiredView(source, R.id.rl_hyzk, "field 'rl_hyzk'");
    target.rl_mxfc = Utils.findRequiredView(source, R.id.rl_mxfc, "field 'rl_mxfc'");
    target.rl_dkjl = Utils.findRequiredView(source, R.id.rl_dkjl, "field 'rl_dkjl'");
    target.rl_xj = Utils.findRequiredView(source, R.id.rl_xj, "field 'rl_xj'");
    // rl_gz is bound as a plain View like the other rows; its matching input is et_gz, not a
    // TextView.
    target.rl_gz = Utils.findRequiredView(source, R.id.rl_gz, "field 'rl_gz'");
    target.tv_khxb = Utils.findRequiredViewAsType(source, R.id.tv_khxb, "field 'tv_khxb'", TextView.class);
    target.tv_wtlx = Utils.findRequiredViewAsType(source, R.id.tv_wtlx, "field 'tv_wtlx'", TextView.class);
    target.tv_hk = Utils.findRequiredViewAsType(source, R.id.tv_hk, "field 'tv_hk'", TextView.class);
    target.tv_nl = Utils.findRequiredViewAsType(source, R.id.tv_nl, "field 'tv_nl'", TextView.class);
    target.tv_cl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tv_cl'", TextView.class);
    target.tv_hyzk = Utils.findRequiredViewAsType(source, R.id.tv_hyzk, "field 'tv_hyzk'", TextView.class);
    target.tv_mxfc = Utils.findRequiredViewAsType(source, R.id.tv_mxfc, "field 'tv_mxfc'", TextView.class);
    target.tv_dkjl = Utils.findRequiredViewAsType(source, R.id.tv_dkjl, "field 'tv_dkjl'", TextView.class);
    target.tv_xj = Utils.findRequiredViewAsType(source, R.id.tv_xj, "field 'tv_xj'", TextView.class);
    target.et_gz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'et_gz'", EditText.class);
    target.et_dz = Utils.findRequiredViewAsType(source, R.id.et_dz, "field 'et_dz'", EditText.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    target.et_khmc = Utils.findRequiredViewAsType(source, R.id.et_khmc, "field 'et_khmc'", EditText.class);
  }

  @Override
  public void unbind() {
    TCustomInfoFrag target = this.target;
    // Reading target once and clearing the member first means the binding stops holding the
    // fragment before its fields are nulled, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so the fragment no longer keeps the
    // view tree reachable after unbinding.
    target.rl_khxb = null;
    target.rl_wtlx = null;
    target.rl_hk = null;
    target.rl_nl = null;
    target.rl_cl = null;
    target.rl_hyzk = null;
    target.rl_mxfc = null;
    target.rl_dkjl = null;
    target.rl_xj = null;
    target.rl_gz = null;
    target.tv_khxb = null;
    target.tv_wtlx = null;
    target.tv_hk = null;
    target.tv_nl = null;
    target.tv_cl = null;
    target.tv_hyzk = null;
    target.tv_mxfc = null;
    target.tv_dkjl = null;
    target.tv_xj = null;
    target.et_gz = null;
    target.et_dz = null;
    target.et_bz = null;
    target.et_khmc = null;
  }
}
