/*
 * Shows a full-screen popup from the popup_tip_tofollow layout, centred on an anchor view through
 * ToolUtils.popupWindowShowCenter. It has no buttons and no dismiss listener of its own, so
 * callers close it with dismiss. backgroundAlpha is not called by showPop and is left for callers
 * to use.
 */
package com.lorberix.agency.views.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorberix.agency.R;

import framework.mvp1.base.util.ToolUtils;

public class PopLinkView {

    public View parentView;
    private PopupWindow popupWindow;
    private Context context;

    public PopLinkView(Context context) {
        this.context = context;
        initPopupWindow();
    }

    /**
     * Both width and height are MATCH_PARENT, so the popup covers its window. Of the two
     * setAnimationStyle calls, the later one, BottomAnimStyle, is the one in effect.
     */
    private void initPopupWindow() {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.popup_tip_tofollow, null);
        //绘制PopupWindow，使用父控件本身的宽度、高度
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //设置popupWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);

        //设置popupWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        //获取焦点

        popupWindowView.setFocusable(true);
        popupWindowView.setFocusableInTouchMode(true);



    }


    public void showPop(View view) {
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //设置可以获取tauch点击
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        ToolUtils.popupWindowShowCenter(popupWindow, view);

    }


    /**
     * Requires an Activity context because of the cast. Callers that dim the window must restore
     * 1f themselves, since no dismiss listener does it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //透明度
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * Does nothing when the popup is not showing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }
}
