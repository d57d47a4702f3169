/*
 * Binds FollowUpFrag's recycler and empty view from the inflated layout and clears them again on
 * unbind; ButterKnife throws if either id is missing or has the wrong type.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog.followup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class FollowUpFrag_ViewBinding implements Unbinder {
    private FollowUpFrag target;

    public FollowUpFrag_ViewBinding(FollowUpFrag target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FollowUpFrag target = this.target;
        // A second unbind throws, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.viewEmpty = null;
    }
}
