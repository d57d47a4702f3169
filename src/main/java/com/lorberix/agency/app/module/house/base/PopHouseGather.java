/*
 * Popup with three actions: open ClewTransformHouseAct with type "0", open GatherHouseAct, or
 * close. The layout is inflated and wired once in the constructor. showPop places the popup
 * against an anchor view and dims the host window to half opacity. The dismiss listener restores
 * full opacity, so every way of closing, from a button or from outside, resets the window the same
 * way. The context must be an Activity that is also a BaseAct, because both casts are unchecked.
 */
package com.lorberix.agency.app.module.house.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.house.base.gatherhouse.GatherHouseAct;

import framework.mvp1.base.f.BaseAct;

public class PopHouseGather {
    private Context context;
    private PopupWindow popupWindow;
    private View popView;

    public PopHouseGather(Context context) {
        this.context = context;
        initPopupWindow();
    }

    private void initPopupWindow() {
        // A null parent means the root's layout params from XML are not applied; the PopupWindow
        // constructor sets the size instead.
        popView = LayoutInflater.from(context).inflate(R.layout.pop_house_gather, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background must be set for PopupWindow to dismiss on outside touches on older platform
        // versions; this one is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path, undoing the dimming from showPop.
                backgroundAlpha(1f);
            }
        });
        popView.findViewById(R.id.ll_add_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The target activity receives this value under the key "type".
                bundle.putString("type", "0");
                ((BaseAct) context).gotoActivity(ClewTransformHouseAct.class, false, bundle);
                // Launching first and then dismissing means the alpha reset happens even though
                // the screen changes.
                dismiss();
            }
        });
        popView.findViewById(R.id.ll_gather).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseAct) context).gotoActivity(GatherHouseAct.class);
                dismiss();
            }
        });
        popView.findViewById(R.id.iv_lufang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        popView.setFocusableInTouchMode(true);
    }

    public void showPop(View v) {
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // With UNSPECIFIED specs the view reports its natural size, which is needed before it has
        // ever been laid out.
        popView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupHeight = popView.getMeasuredHeight();
        int popupWidth = popView.getMeasuredWidth();
        // 弹窗底部对齐锚点视图底部，横向起点为锚点视图中心
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Example: an anchor at (100, 800), 60 wide and 40 high, with a 200-high popup, gives x =
        // 100 + 30 = 130 and y = 800 + 40 − 200 = 640, so the popup's bottom lands at 840, the
        // anchor's bottom.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + (v.getWidth() / 2), location[1] + v.getHeight() - popupHeight);

        // Dimming follows showing; the dismiss listener later sets it back to 1.
        backgroundAlpha(0.5f);//0.0-1.0
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha, not only the area behind the popup.
        WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
        attributes.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(attributes);
    }

    public boolean isShow() {
        // Safe before or after showing; false once the popup has closed.
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        // Dismissing only when showing makes repeated calls harmless.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
