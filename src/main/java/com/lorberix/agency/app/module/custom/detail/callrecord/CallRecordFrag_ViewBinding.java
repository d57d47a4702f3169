/*
 * Binds CallRecordFrag's three view fields by id from the inflated root and clears them again in
 * unbind. Required lookups fail right away when an id is missing or its view has the wrong type.
 */
package com.lorberix.agency.app.module.custom.detail.callrecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CallRecordFrag_ViewBinding implements Unbinder {
    private CallRecordFrag target;

    public CallRecordFrag_ViewBinding(CallRecordFrag target, View source) {
        this.target = target;

        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CallRecordFrag target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_empty = null;
        target.refreshLayout = null;
        target.rcv = null;
    }
}
