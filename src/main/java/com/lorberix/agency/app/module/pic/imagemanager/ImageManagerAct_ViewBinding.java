/*
 * Connects ImageManagerAct's annotated fields to views in its layout and routes clicks on the
 * cover image, the save text and the finish button to the activity's onClick. The constructor
 * looks up each view by id, and a missing required view makes Utils throw instead of leaving a
 * field null. unbind clears those fields and detaches the three click listeners, and can run only
 * once per binding.
 */
package com.lorberix.agency.app.module.pic.imagemanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

public class ImageManagerAct_ViewBinding implements Unbinder {
    private ImageManagerAct target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the target's
     * fields are already cleared.
     */
    private View viewIvCoverImage;
    private View viewTvBaocun;
    private View viewIvFinish;

    @UiThread
    public ImageManagerAct_ViewBinding(ImageManagerAct target) {
        // Without an explicit source view, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageManagerAct_ViewBinding(final ImageManagerAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_cover_image, "field 'ivCoverImage' and method 'onClick'");
        target.ivCoverImage = Utils.castView(view, R.id.iv_cover_image, "field 'ivCoverImage'", ImageView.class);
        viewIvCoverImage = view;
        // ButterKnife's debouncing listener ignores further clicks that arrive before the current
        // one has been handled, which stops double taps from opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.llFengmian = Utils.findRequiredViewAsType(source, R.id.ll_fengmian, "field 'llFengmian'", LinearLayout.class);
        target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
        target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
        viewTvBaocun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
        // The finish button only gets a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        viewIvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageManagerAct target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCoverImage = null;
        target.recycler = null;
        target.llFengmian = null;
        target.tvPicNum = null;
        target.llImg = null;
        target.tvBaocun = null;
        target.view_empty = null;

        viewIvCoverImage.setOnClickListener(null);
        viewIvCoverImage = null;
        viewTvBaocun.setOnClickListener(null);
        viewTvBaocun = null;
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
    }
}
