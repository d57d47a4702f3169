/*
 * Binds the wizard activity's annotated view fields to their layout views and clears them again.
 * The one-argument constructor searches the window's decor view. Every lookup is required, so a
 * missing id or a view of the wrong class fails while the binding is being constructed. unbind
 * sets every bound field to null and can run only once.
 */
package com.lorberix.agency.app.module.clew.transform.custom.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class ClewTransformCustomAct_ViewBinding implements Unbinder {
    private ClewTransformCustomAct target;

    public ClewTransformCustomAct_ViewBinding(ClewTransformCustomAct target) {
        // Starts from the window's root view, so ids anywhere in the activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public ClewTransformCustomAct_ViewBinding(ClewTransformCustomAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted field name goes into that error.
        target.iv_step1circle = Utils.findRequiredViewAsType(source, R.id.iv_step1circle, "field 'iv_step1circle'", ImageView.class);
        target.iv_step2circle = Utils.findRequiredViewAsType(source, R.id.iv_step2circle, "field 'iv_step2circle'", ImageView.class);
        target.iv_step3circle = Utils.findRequiredViewAsType(source, R.id.iv_step3circle, "field 'iv_step3circle'", ImageView.class);

        target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_step1'", TextView.class);
        target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
        target.tv_step3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_step3'", TextView.class);

        // The lines and the bottom bar are typed only as View, so no class check is made for them.
        target.line_1_2 = Utils.findRequiredView(source, R.id.line_1_2, "field 'line_1_2'");
        target.line_2_3 = Utils.findRequiredView(source, R.id.line_2_3, "field 'line_2_3'");

        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.cl_bottomview = Utils.findRequiredView(source, R.id.cl_bottomview, "field 'cl_bottomview'");
    }

    @Override
    public void unbind() {
        ClewTransformCustomAct target = this.target;
        // A null target marks bindings that are already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_step1circle = null;
        target.iv_step2circle = null;
        target.iv_step3circle = null;

        target.tv_step1 = null;
        target.tv_step2 = null;
        target.tv_step3 = null;

        target.line_1_2 = null;
        target.line_2_3 = null;
        target.tv_next = null;
        target.tv_back = null;
        target.cl_bottomview = null;
    }
}
