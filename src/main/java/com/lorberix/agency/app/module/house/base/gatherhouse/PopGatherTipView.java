/*
 * Wraps a popup with two buttons that forward their clicks to an MClickLisnener. Showing it dims
 * the host window to half opacity, and any dismissal restores full opacity through the dismiss
 * listener. The context must be an Activity, because the dimming casts it to one.
 */
package com.lorberix.agency.app.module.house.base.gatherhouse;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorberix.agency.R;

import framework.mvp1.base.util.ToolUtils;

public class PopGatherTipView {

    private Context context;
    public View parentView;
    private PopupWindow popupWindow;
    public MClickLisnener mClickLisnener;

    public PopGatherTipView(Context context, MClickLisnener mClickLisnener) {
        this.context = context;
        this.mClickLisnener = mClickLisnener;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_tip_gather, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent ColorDrawable leaves only the inflated content view visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.IOSAnimStyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window dimmed by showPop, whether the popup is dismissed by code or
                // by an outside touch.
                backgroundAlpha(1.0f);
            }
        });
        view.findViewById(R.id.tv_sava).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickLisnener.leftBtn();
            }
        });
        view.findViewById(R.id.tv_wanshang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickLisnener.rightBtn();
            }
        });

        // Replaces the IOSAnimStyle set above, so this popup uses BottomAnimStyle.
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        view.setFocusable(true); // 设置内容视图可获得焦点
        view.setFocusableInTouchMode(true); // 设置内容视图在触摸模式下可获得焦点
    }



    public void showPop(View parentView) {
        View view = popupWindow.getContentView();
        // Measuring with UNSPECIFIED specs gives the content view its natural size before it is
        // shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowCenter(popupWindow, parentView);
        // Dims after showing; the dismiss listener undoes this.
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Throws ClassCastException if the context passed to the constructor is not an Activity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public void dismiss() {
        // Does nothing when the popup is not showing, so dismiss is only called on a visible
        // popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Receives clicks from tv_sava as leftBtn and from tv_wanshang as rightBtn.
     */
    public interface MClickLisnener {
        /**
         * 左边
         */
        void leftBtn();

        /**
         * 右边
         */
        void rightBtn();
    }
}
