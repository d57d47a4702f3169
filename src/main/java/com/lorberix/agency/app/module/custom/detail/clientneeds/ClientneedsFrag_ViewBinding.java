/*
 * Binds ClientneedsFrag's list and empty view by id from the inflated root and clears them in
 * unbind. Required lookups fail right away when an id is missing or its view has the wrong type.
 */
package com.lorberix.agency.app.module.custom.detail.clientneeds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class ClientneedsFrag_ViewBinding implements Unbinder {
    private ClientneedsFrag target;

    public ClientneedsFrag_ViewBinding(ClientneedsFrag target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClientneedsFrag target = this.target;
        // The target is cleared first, so a second unbind throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.viewEmpty = null;
    }
}
