/*
 * Builds a centered delete confirmation once from popup_delete_view and reuses it on every
 * showPop. The constructor wires the two buttons. Showing dims the host window to half alpha, and
 * the dismiss listener restores full alpha whichever way the popup closes.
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

/**
 * Centered "delete?" confirmation: cancel just closes it, delete closes it and calls
 * OnClick.onRightClick(). The host window is dimmed while it shows; the context must be an
 * Activity.
 */
public class PopupDeletetView {

    private final Context context;
    private final OnClick onClick;
    private PopupWindow popupWindow;

    public PopupDeletetView(Context context, OnClick onClick) {
        this.context = context;
        this.onClick = onClick;
        initPopupWindow();
    }

    /**
     * Runs once from the constructor, so the buttons' listeners and the dismiss listener stay in
     * place for every later showing.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_delete_view, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        contentView.findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first brings the host window's alpha back to 1 before onRightClick
                // runs.
                popupWindow.dismiss();
                onClick.onRightClick();
            }
        });
    }

    public void showPop(View parent) {
        // Being focusable and outside-touchable, with the background drawable set earlier, lets a
        // tap outside or the back key close the popup, and that also goes through the dismiss
        // listener.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowCenter(popupWindow, parent);
        // Dims after showing; only the dismiss listener sets the alpha back.
        backgroundAlpha(0.5f);
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the whole Activity window's alpha; the popup has its own window and stays at
        // full brightness.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public interface OnClick {
        void onRightClick();
    }
}
