/*
 * Shows a small popup, inflated from popup_tip_tofollow, over a given parent view and dims the
 * rest of the host window while it is open. The constructor builds the window once. showPop makes
 * it focusable and outside-touchable, displays it, and lowers the window alpha to 0.5. The dismiss
 * listener restores alpha 1 however the popup closes. Tapping tv_tofollow calls the listener's
 * leftBtn and then closes the popup.
 */
package com.lorberix.agency.views.pop;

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

public class PopupTiptoFollowView {

    private PopupWindow popupWindow;
    /**
     * Must be an Activity, because backgroundAlpha casts it to reach the host window.
     */
    private Context context;
    public View parentView;
    public MClickLisnener mClickLisnener;

    public PopupTiptoFollowView(Context context, MClickLisnener mClickLisnener) {
        this.context = context;
        this.mClickLisnener = mClickLisnener;
        initPopupWindow();
    }

    private void initPopupWindow() {
        /* 加载popwindow的布局样式 */
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_tip_tofollow, null);
        /* 设置View的宽、高 */
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        /* 设置背景 */
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);
        //当popWindow消失时，让背景恢复1f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        View tv_tofollow = contentView.findViewById(R.id.tv_tofollow);
        tv_tofollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the window is still dimmed while leftBtn
                // executes.
                mClickLisnener.leftBtn();
                popupWindow.dismiss();
            }
        });
    }

    public void showPop(View parent) {
        // Measuring with zero specs (unspecified mode) gives the content its natural size before
        // it is placed.
        popupWindow.getContentView().measure(0, 0);
        //设置点击屏幕其它地方弹出菜单消失
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // With focus and outside touch enabled, a tap outside the popup closes it, which triggers
        // the alpha reset.
        popupWindow.setOutsideTouchable(true);

        ToolUtils.popupWindowShowCenter(popupWindow, parent);
        backgroundAlpha(0.5f);
    }

    /**
     * 此方法用来设置当popWindow弹出时，除了popWindow之外的区域的背景色改变
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // The alpha applies to the whole activity window: 0.5 dims it to half, and 1 restores full
        // opacity.
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        // The guard makes dismiss on a hidden popup do nothing, so the dismiss listener does not
        // fire again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 点击事件接口
     */
    public interface MClickLisnener {
        void leftBtn();
    }
}
