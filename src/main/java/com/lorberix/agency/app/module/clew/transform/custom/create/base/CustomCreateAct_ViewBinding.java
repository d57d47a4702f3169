/*
 * Binds the activity's view fields to views looked up by resource id under a root view, and clears
 * them again on unbind. The one-argument constructor takes the window's decor view as that root
 * and passes it to the two-argument constructor, which fills the fields one after another. A
 * missing id makes the lookup throw with the quoted field name in its message; a typed lookup also
 * throws when the view has the wrong class. The target stays referenced until unbind, which nulls
 * the same fields and the target, so only the first unbind succeeds.
 */
package com.lorberix.agency.app.module.clew.transform.custom.create.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements Unbinder so the owner can keep this object and call unbind to release every bound
 * view.
 */
public class CustomCreateAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private CustomCreateAct target;

    /**
     * The views must already be inflated into the activity's window, or the required lookups below
     * fail on the first missing id.
     */
    public CustomCreateAct_ViewBinding(CustomCreateAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any root view whose subtree holds all of these ids; the constructor stops
     * at the first lookup that throws, leaving later fields unset.
     */
    public CustomCreateAct_ViewBinding(CustomCreateAct target, View source) {
        this.target = target;

        // Untyped lookups return a plain View with no cast, so they cannot fail on class, only on
        // a missing id.
        target.ll_buydemand = Utils.findRequiredView(source, R.id.ll_buydemand, "field 'll_buydemand'");
        target.ll_renddemand = Utils.findRequiredView(source, R.id.ll_renddemand, "field 'll_renddemand'");

        // A typed lookup casts to the given class and throws if the view under the id is of
        // another class, for example an ImageView under tv_right.
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);


        target.iv_sexman = Utils.findRequiredViewAsType(source, R.id.iv_sexman, "field 'iv_sexman'", ImageView.class);
        target.iv_sexfemale = Utils.findRequiredViewAsType(source, R.id.iv_sexfemale, "field 'iv_sexfemale'", ImageView.class);

        target.et_khmc = Utils.findRequiredViewAsType(source, R.id.et_khmc, "field 'et_khmc'", EditText.class);
        target.et_dh = Utils.findRequiredViewAsType(source, R.id.et_dh, "field 'et_dh'", EditText.class);
        target.rl_dh = Utils.findRequiredView(source, R.id.rl_dh, "field 'rl_dh'");

        target.rl_hk = Utils.findRequiredView(source, R.id.rl_hk, "field 'rl_hk'");
        target.rl_nl = Utils.findRequiredView(source, R.id.rl_nl, "field 'rl_nl'");
        target.rl_mxfc = Utils.findRequiredView(source, R.id.rl_mxfc, "field 'rl_mxfc'");
        target.rl_dkjl = Utils.findRequiredView(source, R.id.rl_dkjl, "field 'rl_dkjl'");

        target.tv_hk = Utils.findRequiredViewAsType(source, R.id.tv_hk, "field 'tv_hk'", TextView.class);
        target.tv_nl = Utils.findRequiredViewAsType(source, R.id.tv_nl, "field 'tv_nl'", TextView.class);
        target.tv_mxfc = Utils.findRequiredViewAsType(source, R.id.tv_mxfc, "field 'tv_mxfc'", TextView.class);
        target.tv_dkjl = Utils.findRequiredViewAsType(source, R.id.tv_dkjl, "field 'tv_dkjl'", TextView.class);

        // FlexboxLayout comes from the Google flexbox library, so the layout must declare that
        // class under this id for the cast to pass.
        target.flew_khxj = Utils.findRequiredViewAsType(source, R.id.flew_khxj, "field 'flew_khxj'", FlexboxLayout.class);

        target.flew_wtlx = Utils.findRequiredViewAsType(source, R.id.flew_wtlx, "field 'flew_wtlx'", FlexboxLayout.class);
        target.rl_cx = Utils.findRequiredView(source, R.id.rl_cx, "field 'rl_cx'");

        target.tv_cx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tv_cx'", TextView.class);
        // The numbered pairs such as et_yxsq_1 and et_yxsq_2 are two separate EditText fields,
        // each with its own id, bound one by one.
        target.et_yxsq_1 = Utils.findRequiredViewAsType(source, R.id.et_yxsq_1, "field 'et_yxsq_1'", EditText.class);
        target.et_yxsq_2 = Utils.findRequiredViewAsType(source, R.id.et_yxsq_2, "field 'et_yxsq_2'", EditText.class);

        target.et_mg_1 = Utils.findRequiredViewAsType(source, R.id.et_mg_1, "field 'et_mg_1'", EditText.class);
        target.et_mg_2 = Utils.findRequiredViewAsType(source, R.id.et_mg_2, "field 'et_mg_2'", EditText.class);

        target.et_lc_1 = Utils.findRequiredViewAsType(source, R.id.et_lc_1, "field 'et_lc_1'", EditText.class);
        target.et_lc_2 = Utils.findRequiredViewAsType(source, R.id.et_lc_2, "field 'et_lc_2'", EditText.class);

        target.et_hx_1 = Utils.findRequiredViewAsType(source, R.id.et_hx_1, "field 'et_hx_1'", EditText.class);
        target.et_hx_2 = Utils.findRequiredViewAsType(source, R.id.et_hx_2, "field 'et_hx_2'", EditText.class);

        target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);

        target.flew_ytsq = Utils.findRequiredViewAsType(source, R.id.flew_ytsq, "field 'flew_ytsq'", FlexboxLayout.class);
        target.flew_yxxq = Utils.findRequiredViewAsType(source, R.id.flew_yxxq, "field 'flew_yxxq'", FlexboxLayout.class);

        target.rl_ytsq = Utils.findRequiredView(source, R.id.rl_ytsq, "field 'rl_ytsq'");
        target.rl_yxxq = Utils.findRequiredView(source, R.id.rl_yxxq, "field 'rl_yxxq'");

        target.tv_ytsq = Utils.findRequiredViewAsType(source, R.id.tv_ytsq, "field 'tv_ytsq'", TextView.class);
        target.tv_yxxq = Utils.findRequiredViewAsType(source, R.id.tv_yxxq, "field 'tv_yxxq'", TextView.class);

        // The rend block repeats the earlier block's view kinds for cx, yxsq, mg, lc, hx, ytsq and
        // yxxq under ids carrying a rend_ prefix, each bound separately.
        target.rl_rend_cx = Utils.findRequiredView(source, R.id.rl_rend_cx, "field 'rl_rend_cx'");

        target.tv_rend_cx = Utils.findRequiredViewAsType(source, R.id.tv_rend_cx, "field 'tv_rend_cx'", TextView.class);
        target.et_rend_yxsq_1 = Utils.findRequiredViewAsType(source, R.id.et_rend_yxsq_1, "field 'et_rend_yxsq_1'", EditText.class);
        target.et_rend_yxsq_2 = Utils.findRequiredViewAsType(source, R.id.et_rend_yxsq_2, "field 'et_rend_yxsq_2'", EditText.class);

        target.et_rend_mg_1 = Utils.findRequiredViewAsType(source, R.id.et_rend_mg_1, "field 'et_rend_mg_1'", EditText.class);
        target.et_rend_mg_2 = Utils.findRequiredViewAsType(source, R.id.et_rend_mg_2, "field 'et_rend_mg_2'", EditText.class);

        target.et_rend_lc_1 = Utils.findRequiredViewAsType(source, R.id.et_rend_lc_1, "field 'et_rend_lc_1'", EditText.class);
        target.et_rend_lc_2 = Utils.findRequiredViewAsType(source, R.id.et_rend_lc_2, "field 'et_rend_lc_2'", EditText.class);

        target.et_rend_hx_1 = Utils.findRequiredViewAsType(source, R.id.et_rend_hx_1, "field 'et_rend_hx_1'", EditText.class);
        target.et_rend_hx_2 = Utils.findRequiredViewAsType(source, R.id.et_rend_hx_2, "field 'et_rend_hx_2'", EditText.class);

        target.flew_rend_ytsq = Utils.findRequiredViewAsType(source, R.id.flew_rend_ytsq, "field 'flew_rend_ytsq'", FlexboxLayout.class);
        target.flew_rend_yxxq = Utils.findRequiredViewAsType(source, R.id.flew_rend_yxxq, "field 'flew_rend_yxxq'", FlexboxLayout.class);

        target.rl_rend_ytsq = Utils.findRequiredView(source, R.id.rl_rend_ytsq, "field 'rl_rend_ytsq'");
        target.rl_rend_yxxq = Utils.findRequiredView(source, R.id.rl_rend_yxxq, "field 'rl_rend_yxxq'");

        target.tv_rend_ytsq = Utils.findRequiredViewAsType(source, R.id.tv_rend_ytsq, "field 'tv_rend_ytsq'", TextView.class);
        target.tv_rend_yxxq = Utils.findRequiredViewAsType(source, R.id.tv_rend_yxxq, "field 'tv_rend_yxxq'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the old target usable for nulling its fields after the field here
        // is cleared.
        CustomCreateAct target = this.target;
        // A second unbind, or one after construction failed, finds target null and throws rather
        // than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that later calls hit the guard above.
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they are not held
        // after the screen is gone.
        target.ll_buydemand = null;
        target.ll_renddemand = null;

        target.tv_right = null;

        target.iv_sexman = null;
        target.iv_sexfemale = null;

        target.et_khmc = null;
        target.et_dh = null;
        target.rl_dh = null;
        target.rl_hk = null;
        target.rl_nl = null;
        target.rl_mxfc = null;
        target.rl_dkjl = null;
        target.tv_hk = null;
        target.tv_nl = null;
        target.tv_mxfc = null;
        target.tv_dkjl = null;
        target.flew_khxj = null;
        target.flew_wtlx = null;
        target.rl_cx = null;
        target.tv_cx = null;
        target.et_yxsq_1 = null;
        target.et_yxsq_2 = null;
        target.et_mg_1 = null;
        target.et_mg_2 = null;
        target.et_lc_1 = null;
        target.et_lc_2 = null;
        target.et_hx_1 = null;
        target.et_hx_2 = null;
        target.et_bz = null;
        target.flew_ytsq = null;
        target.flew_yxxq = null;
        target.rl_ytsq = null;
        target.rl_yxxq = null;
        target.tv_ytsq = null;
        target.tv_yxxq = null;

        // The rend fields are cleared in the same order they were bound.
        target.rl_rend_cx = null;
        target.tv_rend_cx = null;
        target.et_rend_yxsq_1 = null;
        target.et_rend_yxsq_2 = null;
        target.et_rend_mg_1 = null;
        target.et_rend_mg_2 = null;
        target.et_rend_lc_1 = null;
        target.et_rend_lc_2 = null;
        target.et_rend_hx_1 = null;
        target.et_rend_hx_2 = null;
        target.flew_rend_ytsq = null;
        target.flew_rend_yxxq = null;
        target.rl_rend_ytsq = null;
        target.rl_rend_yxxq = null;
        target.tv_rend_ytsq = null;
        target.tv_rend_yxxq = null;
    }
}
