/*
 * Attaches the views of a TCustomDmandFrag layout to the fragment's fields, and later detaches
 * them. The constructor looks up each id under the given source view and stores the result
 * directly on the target, so those fields cannot be private. unbind then clears every one of those
 * same fields and drops the reference to the fragment. A binding is used once: construct it with
 * an inflated view, then call unbind at most once.
 */
package com.lorberix.agency.app.module.clew.transform.custom.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.flexbox.FlexboxLayout;

public class TCustomDmandFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it; unbind treats null as
   * proof of a second call.
   */
  private TCustomDmandFrag target;

  /**
   * source must contain every id listed below. findRequiredView throws IllegalStateException, with
   * the quoted field text in its message, when an id is absent. A layout that lacks even one of
   * these views therefore fails the whole bind instead of leaving a null field.
   */
  public TCustomDmandFrag_ViewBinding(TCustomDmandFrag target, View source) {
    this.target = target;

    // The ten rl_ rows are kept as plain View, so any view class in the layout satisfies them and
    // no cast is checked.
    target.rl_ytsq = Utils.findRequiredView(source, R.id.rl_ytsq, "field 'rl_ytsq'");
    target.rl_yxxq = Utils.findRequiredView(source, R.id.rl_yxxq, "field 'rl_yxxq'");
    target.rl_zx = Utils.findRequiredView(source, R.id.rl_zx, "field 'rl_zx'");
    target.rl_cx = Utils.findRequiredView(source, R.id.rl_cx, "field 'rl_cx'");
    target.rl_loun = Utils.findRequiredView(source, R.id.rl_loun, "field 'rl_loun'");
    target.rl_fkfs = Utils.findRequiredView(source, R.id.rl_fkfs, "field 'rl_fkfs'");
    target.rl_yongtu = Utils.findRequiredView(source, R.id.rl_yongtu, "field 'rl_yongtu'");
    target.rl_gfmd = Utils.findRequiredView(source, R.id.rl_gfmd, "field 'rl_gfmd'");
    target.rl_chewei = Utils.findRequiredView(source, R.id.rl_chewei, "field 'rl_chewei'");
    target.rl_dianti = Utils.findRequiredView(source, R.id.rl_dianti, "field 'rl_dianti'");
    // The AsType variant also casts the found view, and it throws an exception naming the field
    // when the view is not the stated class. For these two rows a FlexboxLayout takes the place
    // that a TextView fills for the other eight rows.
    target.flew_ytsq = Utils.findRequiredViewAsType(source, R.id.flew_ytsq, "field 'flew_ytsq'", FlexboxLayout.class);
    target.flew_yxxq = Utils.findRequiredViewAsType(source, R.id.flew_yxxq, "field 'flew_yxxq'", FlexboxLayout.class);
    target.tv_zx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tv_zx'", TextView.class);
    target.tv_cx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tv_cx'", TextView.class);
    target.tv_loun = Utils.findRequiredViewAsType(source, R.id.tv_loun, "field 'tv_loun'", TextView.class);
    target.tv_fkfs = Utils.findRequiredViewAsType(source, R.id.tv_fkfs, "field 'tv_fkfs'", TextView.class);
    target.tv_yongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tv_yongtu'", TextView.class);
    target.tv_gfmd = Utils.findRequiredViewAsType(source, R.id.tv_gfmd, "field 'tv_gfmd'", TextView.class);
    target.tv_chewei = Utils.findRequiredViewAsType(source, R.id.tv_chewei, "field 'tv_chewei'", TextView.class);
    target.tv_dianti = Utils.findRequiredViewAsType(source, R.id.tv_dianti, "field 'tv_dianti'", TextView.class);
    // The text inputs come in _1/_2 pairs, six pairs in all, and each half is bound on its own.
    target.et_yxsq_1 = Utils.findRequiredViewAsType(source, R.id.et_yxsq_1, "field 'et_yxsq_1'", EditText.class);
    target.et_yxsq_2 = Utils.findRequiredViewAsType(source, R.id.et_yxsq_2, "field 'et_yxsq_2'", EditText.class);
    target.et_sf_1 = Utils.findRequiredViewAsType(source, R.id.et_sf_1, "field 'et_sf_1'", EditText.class);
    target.et_sf_2 = Utils.findRequiredViewAsType(source, R.id.et_sf_2, "field 'et_sf_2'", EditText.class);
    target.et_yg_1 = Utils.findRequiredViewAsType(source, R.id.et_yg_1, "field 'et_yg_1'", EditText.class);
    target.et_yg_2 = Utils.findRequiredViewAsType(source, R.id.et_yg_2, "field 'et_yg_2'", EditText.class);
    target.et_mg_1 = Utils.findRequiredViewAsType(source, R.id.et_mg_1, "field 'et_mg_1'", EditText.class);
    target.et_mg_2 = Utils.findRequiredViewAsType(source, R.id.et_mg_2, "field 'et_mg_2'", EditText.class);
    target.et_lc_1 = Utils.findRequiredViewAsType(source, R.id.et_lc_1, "field 'et_lc_1'", EditText.class);
    target.et_lc_2 = Utils.findRequiredViewAsType(source, R.id.et_lc_2, "field 'et_lc_2'", EditText.class);
    target.et_hx_1 = Utils.findRequiredViewAsType(source, R.id.et_hx_1, "field 'et_hx_1'", EditText.class);
    target.et_hx_2 = Utils.findRequiredViewAsType(source, R.id.et_hx_2, "field 'et_hx_2'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the member before the fields are nulled means the
    // binding lets go of the fragment on the first call. A second call then finds null and throws.
    TCustomDmandFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 32 fields the constructor assigned, in the same order, so the fragment stops
    // referencing the view tree. Any field added to the constructor needs a matching line here, or
    // its view stays reachable after unbind.
    target.rl_ytsq = null;
    target.rl_yxxq = null;
    target.rl_zx = null;
    target.rl_cx = null;
    target.rl_loun = null;
    target.rl_fkfs = null;
    target.rl_yongtu = null;
    target.rl_gfmd = null;
    target.rl_chewei = null;
    target.rl_dianti = null;
    target.flew_ytsq = null;
    target.flew_yxxq = null;
    target.tv_zx = null;
    target.tv_cx = null;
    target.tv_loun = null;
    target.tv_fkfs = null;
    target.tv_yongtu = null;
    target.tv_gfmd = null;
    target.tv_chewei = null;
    target.tv_dianti = null;
    target.et_yxsq_1 = null;
    target.et_yxsq_2 = null;
    target.et_sf_1 = null;
    target.et_sf_2 = null;
    target.et_yg_1 = null;
    target.et_yg_2 = null;
    target.et_mg_1 = null;
    target.et_mg_2 = null;
    target.et_lc_1 = null;
    target.et_lc_2 = null;
    target.et_hx_1 = null;
    target.et_hx_2 = null;
  }
}
