/*
 * Butter Knife binding for AddPicAct. It finds the required recycler view and wires the tv_upload
 * and iv_finish views to the activity's single onClick method, which switches on the view id. The
 * two clickable views are kept in fields so unbind can detach their listeners as well as null the
 * recycler field. Calling unbind a second time throws IllegalStateException.
 */
package com.lorberix.agency.app.module.pic.addpic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class AddPicAct_ViewBinding implements Unbinder {
    private AddPicAct target;

    private View tvUploadView;

    private View ivFinishView;

    @UiThread
    public AddPicAct_ViewBinding(AddPicAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPicAct_ViewBinding(final AddPicAct target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
        tvUploadView = view;
        // Clicks go through Butter Knife's debouncing listener, which ignores a click that arrives
        // immediately after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPicAct target = this.target;
        // The null target marks a binding that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
