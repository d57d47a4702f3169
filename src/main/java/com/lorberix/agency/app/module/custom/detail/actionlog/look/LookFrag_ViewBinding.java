/*
 * Binds LookFrag's list, empty view and refresh layout by id when created, and nulls them on
 * unbind. ButterKnife throws if a required view is absent; viewEmpty is looked up without a type
 * check, so any view type fits.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.look;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LookFrag_ViewBinding implements Unbinder {
    private LookFrag target;

    public LookFrag_ViewBinding(LookFrag target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recycler'", RecyclerView.class);
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LookFrag target = this.target;
        // Unbinding twice throws because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.viewEmpty = null;
        target.refreshLayout = null;
    }
}
