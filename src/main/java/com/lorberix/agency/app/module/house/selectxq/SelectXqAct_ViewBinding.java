/*
 * Connects SelectXqAct's view fields to the views in its layout and later disconnects them. The
 * one-argument constructor searches the activity window's decor view; the two-argument form
 * searches any given root, looks up each id and casts it to the field's type. unbind nulls those
 * fields and forgets the target, so it can run only once.
 */
package com.lorberix.agency.app.module.house.selectxq;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberix.agency.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectXqAct_ViewBinding implements Unbinder {
    private SelectXqAct target;

    public SelectXqAct_ViewBinding(SelectXqAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectXqAct_ViewBinding(SelectXqAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the
        // expected type.
        target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectXqAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etKey = null;
        target.rcv = null;
        target.viewEmpty = null;
        target.refreshLayout = null;
        target.iv_clear = null;
    }
}
