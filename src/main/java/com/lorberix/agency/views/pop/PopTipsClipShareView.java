/*
 * Shows a centered popup offering the part of a given text that starts at its first "http", and
 * reports the user's choice to an ISelectUpdate. The constructor records the screen size and
 * builds the popup. showPop fills the link field and shows the popup with the window dimmed.
 * Either button calls the listener and then dismisses, which restores window alpha. Touches
 * outside the popup are consumed and do not close it.
 */
package com.lorberix.agency.views.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberix.agency.R;

public class PopTipsClipShareView {
    private TextView msg;
    private TextView disagreeUpdate;
    private TextView link_et;
    public PopupWindow popupWindow;
    public int width, height;
    public ISelectUpdate selectUpdate;
    public Context context;

    public PopTipsClipShareView(Activity context, ISelectUpdate selectUpdate) {
        this.context = context;
        this.selectUpdate = selectUpdate;
        // The popup's width is the display width in pixels read here.
        WindowManager wm = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        initPopupView();
    }

    private void initPopupView() {
        View popupView = LayoutInflater.from(context).inflate(
                R.layout.popup_tipsclipshare, null);
        ColorDrawable dw = new ColorDrawable(-0000);
        popupWindow = new PopupWindow(popupView,
                width,
                ViewGroup.LayoutParams.MATCH_PARENT);

        msg = popupView.findViewById(R.id.msg);
        disagreeUpdate = popupView.findViewById(R.id.disagreeUpdate);
        link_et = popupView.findViewById(R.id.link_et);
        View agreeUpdate = popupView.findViewById(R.id.agreeUpdate);

        agreeUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the link field's current text, which is the substring set by showPop.
                selectUpdate.agree(link_et.getText().toString());
                dismiss();
            }
        });
        disagreeUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUpdate.disagree();
                dismiss();
            }
        });

        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.PopMenuAnimation2);
        // Replaces the ColorDrawable set just above with the result of createFromPath(null).
        popupWindow.setBackgroundDrawable(BitmapDrawable.createFromPath(null));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        // 外部点击不关闭弹出窗体
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Outside touches arrive as ACTION_OUTSIDE and are consumed here, so they neither dismiss
        // the popup nor reach the window behind it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

    }




    public interface ISelectUpdate {
        void agree(String shareContent);

        void disagree();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void showPop(View parent, String clipBoard) {
        // With no text, or no "http" in it, no popup is shown and the listener is never called.
        if (clipBoard == null) {
            return;
        }

        if (!clipBoard.contains("http")) {
            return;
        }
        int i = clipBoard.indexOf("http");
        // Keeps everything from the first "http" to the end; for example, 6 characters before
        // "http" are dropped and any text after the link stays.
        String s = clipBoard.substring(i, clipBoard.length());
        link_et.setText(s);



        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int y = 0;
        int w = 0;

        // Shown first with focus off and then made focusable; the focus change only takes effect
        // after an update or a fresh show.
        popupWindow.showAtLocation(parent, Gravity.CENTER, w, y);

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);

        if (Build.VERSION.SDK_INT < 24) {
            popupWindow.update();
        } else {
            // On API 24 and up the popup is dismissed and shown again instead. That dismissal runs
            // the listener that sets alpha to 1.0, which is why dimming is applied only after this
            // block.
            popupWindow.dismiss();
            popupWindow.showAtLocation(parent, Gravity.CENTER, w, y);
        }

        //半透明
        backgroundAlpha(0.5f);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


}
