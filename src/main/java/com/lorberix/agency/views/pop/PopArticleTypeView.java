/*
 * Shows a bottom sheet with two choices, wired to yuanchuang and zhuanzai, and reports the pick to
 * the OnClick passed at construction. Each choice calls its callback first and then closes the
 * sheet. showPop dims the host window to 0.5, and the dismiss listener restores full alpha.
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

public class PopArticleTypeView {

    public View parentView;
    private PopupWindow popupWindow;
    private Context context;
    private OnClick onClick;


    public interface OnClick {
        void zhuanzai();

        void yuanchuang();
    }


    /**
     * onClick must be non-null, because both choices call it without a check.
     */
    public PopArticleTypeView(Context context, OnClick onClick) {
        this.context = context;
        this.onClick = onClick;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.pop_article_type_view, null);
        //绘制PopupWindow，宽度匹配父控件，高度自适应
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        //设置popupWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        //获取焦点
        popupWindowView.setFocusable(true);
        popupWindowView.setFocusableInTouchMode(true);

        // The callback runs before dismiss, so at that moment the sheet is still showing and the
        // window is still dimmed.
        popupWindowView.findViewById(R.id.ll_yuanchuang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.yuanchuang();
                PopArticleTypeView.this.dismiss();
            }
        });
        popupWindowView.findViewById(R.id.ll_zhuangzai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.zhuanzai();
                PopArticleTypeView.this.dismiss();
            }
        });


        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }


    /**
     * Focusable and outside-touchable are set on each show, so an outside tap or Back dismisses
     * the sheet and thereby runs the alpha-restoring listener.
     */
    public void showPop(View view) {
        popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.setFocusable(true);

        //设置可以获取tauch点击
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        ToolUtils.popupWindowShowBottom(popupWindow, view);

        backgroundAlpha(0.5f);

    }

    /**
     * Needs an Activity context, because the cast throws otherwise. 1f is fully opaque and 0.5f is
     * half-dimmed.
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
     * Does nothing when the sheet is hidden, so the dismiss listener runs once per show.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }
}
