/*
 * Binds and releases the twenty TextView fields of ClewInfoFrag. The constructor looks up each id
 * in the given root view and assigns the result to the matching field. unbind clears every field
 * and the stored target. The constructor must run before the fragment's setters touch the fields,
 * and unbind may be called only once per binding.
 */
package com.lorberix.agency.app.module.clew.detail.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class ClewInfoFrag_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings have been cleared.
     */
    private ClewInfoFrag target;

    public ClewInfoFrag_ViewBinding(ClewInfoFrag target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the view tree or the view is not
        // a TextView, and the quoted field description appears in that error.
        target.tv_customname = Utils.findRequiredViewAsType(source, R.id.tv_customname, "field 'tv_customname'", TextView.class);
        target.tv_entrusttype = Utils.findRequiredViewAsType(source, R.id.tv_entrusttype, "field 'tv_entrusttype'", TextView.class);
        target.tv_yxarea = Utils.findRequiredViewAsType(source, R.id.tv_yxarea, "field 'tv_yxarea'", TextView.class);
        target.tv_yxsj = Utils.findRequiredViewAsType(source, R.id.tv_yxsj, "field 'tv_yxsj'", TextView.class);
        target.tv_yxsf = Utils.findRequiredViewAsType(source, R.id.tv_yxsf, "field 'tv_yxsf'", TextView.class);
        target.tv_yxyg = Utils.findRequiredViewAsType(source, R.id.tv_yxyg, "field 'tv_yxyg'", TextView.class);
        target.tv_yxmj = Utils.findRequiredViewAsType(source, R.id.tv_yxmj, "field 'tv_yxmj'", TextView.class);
        target.tv_yxhx = Utils.findRequiredViewAsType(source, R.id.tv_yxhx, "field 'tv_yxhx'", TextView.class);
        target.tv_gfmd = Utils.findRequiredViewAsType(source, R.id.tv_gfmd, "field 'tv_gfmd'", TextView.class);
        target.tv_yongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tv_yongtu'", TextView.class);
        target.tv_chewei = Utils.findRequiredViewAsType(source, R.id.tv_chewei, "field 'tv_chewei'", TextView.class);
        target.tv_dianti = Utils.findRequiredViewAsType(source, R.id.tv_dianti, "field 'tv_dianti'", TextView.class);
        target.tv_xsbh = Utils.findRequiredViewAsType(source, R.id.tv_xsbh, "field 'tv_xsbh'", TextView.class);
        target.tv_sumd = Utils.findRequiredViewAsType(source, R.id.tv_sumd, "field 'tv_sumd'", TextView.class);
        target.tv_fzr = Utils.findRequiredViewAsType(source, R.id.tv_fzr, "field 'tv_fzr'", TextView.class);
        target.tv_fzsj = Utils.findRequiredViewAsType(source, R.id.tv_fzsj, "field 'tv_fzsj'", TextView.class);
        target.tv_cjr = Utils.findRequiredViewAsType(source, R.id.tv_cjr, "field 'tv_cjr'", TextView.class);
        target.tv_cjsj = Utils.findRequiredViewAsType(source, R.id.tv_cjsj, "field 'tv_cjsj'", TextView.class);
        target.tv_gxsj = Utils.findRequiredViewAsType(source, R.id.tv_gxsj, "field 'tv_gxsj'", TextView.class);
        target.tv_zhgj = Utils.findRequiredViewAsType(source, R.id.tv_zhgj, "field 'tv_zhgj'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so the field can be cleared before the view fields
        // are released.
        ClewInfoFrag target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the fragment's references into the old view tree; a
        // setter called after this gets a NullPointerException on these fields.
        target.tv_customname = null;
        target.tv_entrusttype = null;
        target.tv_yxarea = null;
        target.tv_yxsj = null;
        target.tv_yxsf = null;
        target.tv_yxyg = null;
        target.tv_yxmj = null;
        target.tv_yxhx = null;
        target.tv_gfmd = null;
        target.tv_yongtu = null;
        target.tv_chewei = null;
        target.tv_dianti = null;
        target.tv_xsbh = null;
        target.tv_sumd = null;
        target.tv_fzr = null;
        target.tv_fzsj = null;
        target.tv_cjr = null;
        target.tv_cjsj = null;
        target.tv_gxsj = null;
        target.tv_zhgj = null;
    }
}
