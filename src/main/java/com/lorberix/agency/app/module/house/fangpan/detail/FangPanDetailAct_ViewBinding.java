/*
 * In the form ButterKnife generates, this class connects FangPanDetailAct's annotated fields and
 * click handler to the views of the inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's field, and puts debounced listeners on the back area and the
 * right button, both of which call the activity's single onClick. unbind undoes all of this,
 * nulling the fields and removing the listeners, and may run only once.
 */
package com.lorberix.agency.app.module.house.fangpan.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberix.agency.R;

import framework.mvp1.views.banner.Banner;

public class FangPanDetailAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the bindings as already cleared.
     */
    private FangPanDetailAct target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View viewRlBack;
    private View viewTvRight;

    /**
     * When only the activity is given, its window's decor view is used as the root to search.
     */
    public FangPanDetailAct_ViewBinding(FangPanDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public FangPanDetailAct_ViewBinding(final FangPanDetailAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the given type; the quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
        target.tvMianji = Utils.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tvMianji'", TextView.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.tvAssapt = Utils.findRequiredViewAsType(source, R.id.tv_assapt, "field 'tvAssapt'", TextView.class);
        target.tvDianti = Utils.findRequiredViewAsType(source, R.id.tv_dianti, "field 'tvDianti'", TextView.class);
        target.tvZhuanxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuanxiu, "field 'tvZhuanxiu'", TextView.class);
        target.tvXiaoquName = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_name, "field 'tvXiaoquName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // The description names the handler method rather than a field, because this view is bound
        // only for its click.
        viewRlBack = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        // ButterKnife's debouncing listener ignores a second click that comes in before the first
        // is handled, so a double tap does not run onClick twice.
        viewRlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewTvRight = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        // Both listeners send the tapped view to the same onClick, which tells them apart by id.
        viewTvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FangPanDetailAct target = this.target;
        // A second unbind fails here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means that any later unbind is rejected by the check above.
        this.target = null;

        target.tvTitle = null;
        target.banner = null;
        target.tvName = null;
        target.tvCome = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.tvRoom = null;
        target.tvMianji = null;
        target.tvFloor = null;
        target.tvAssapt = null;
        target.tvDianti = null;
        target.tvZhuanxiu = null;
        target.tvXiaoquName = null;
        target.tvAddress = null;
        target.tvType = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
