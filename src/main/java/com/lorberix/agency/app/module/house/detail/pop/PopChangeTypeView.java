/*
 * Popup that lets the user switch a house between three listing types and enter a reason, then
 * reports both through OnConfirm. The constructor reads the display width, stores the starting
 * type and builds the view once. Each tap on one of the three rows rewrites the type field and
 * calls setType to redraw which icon is selected. Confirm passes the current type and the reason
 * text to the callback and closes; showPop dims the Activity window and the dismiss listener
 * restores it, whichever way the popup closes.
 */
package com.lorberix.agency.app.module.house.detail.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberix.agency.R;

import framework.mvp1.base.util.ToolUtils;

/**
 *  @Desc  修改出售或出租，填写修改原因
 */
public class PopChangeTypeView {
    private OnConfirm onConfirm;

    private View popView;
    private Context context;
    private PopupWindow popupWindow;
    private int width;
    private int height;

    private ImageView ic_sell;
    private ImageView iv_rent;
    private ImageView iv_rent_sell;

    /**
     * Current selection as "1", "2" or "3"; it starts as the constructor value and each row tap
     * overwrites it, so confirm reports the last choice.
     */
    private String type;

    public PopChangeTypeView(Context context,String type, OnConfirm onConfirm) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The screen width becomes the popup width in initPopupView, so the popup spans the
        // display.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        this.type=type;
        this.onConfirm = onConfirm;
        initPopupView();
    }

    /**
     * Selects exactly one icon for "1", "2" or "3" and leaves every icon untouched for any other
     * value; type must be non-null, since a switch on a null String throws. Example: type "3"
     * selects iv_rent_sell and clears the other two.
     */
    public void setType(){
        switch (type){
            case "1":
                ic_sell.setSelected(true);
                iv_rent.setSelected(false);
                iv_rent_sell.setSelected(false);
                break;
            case "2":
                ic_sell.setSelected(false);
                iv_rent.setSelected(true);
                iv_rent_sell.setSelected(false);
                break;
            case "3":
                ic_sell.setSelected(false);
                iv_rent.setSelected(false);
                iv_rent_sell.setSelected(true);
                break;
        }
    }

    private void initPopupView() {
        popView = LayoutInflater.from(context).inflate(R.layout.pop_changetype_view, null);
        EditText et_reason=popView.findViewById(R.id.et_reason);
        LinearLayout ll_sell=popView.findViewById(R.id.ll_sell);
        ic_sell=popView.findViewById(R.id.ic_sell);
        LinearLayout ll_rent=popView.findViewById(R.id.ll_rent);
        iv_rent=popView.findViewById(R.id.iv_rent);
        LinearLayout ll_rent_rent=popView.findViewById(R.id.ll_rent_sell);
        iv_rent_sell=popView.findViewById(R.id.iv_rent_sell);
        TextView tv_quxiao=popView.findViewById(R.id.tv_quxiao);
        TextView tv_queding=popView.findViewById(R.id.tv_queding);

        // Called before any tap so the icon for the starting type is already selected when the
        // popup first appears.
        setType();

        ll_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="1";
                setType();
            }
        });

        ll_rent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="2";
                setType();
            }
        });

        ll_rent_rent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="3";
                setType();
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason is sent as typed, even when empty; no check is made here.
                onConfirm.onConfirm(type,et_reason.getText().toString());
                dismiss();
            }
        });

        // 创建弹出窗口
        popupWindow = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);
        // Runs on every dismissal, whether from cancel, confirm or an outside touch, so the window
        // alpha lowered in showPop goes back to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void showPop(View v) {
        // Measures the content with no size limits before showing, so the popup's wrap-content
        // height is known.
        popupWindow.getContentView().measure(0, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowCenter(popupWindow, v);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Casts the context to Activity, so the popup must be built with an Activity context or
        // this throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    public void dismiss() {
        // Guarded so that calling dismiss on a popup that is not showing does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    public interface OnConfirm {
        void onConfirm(String type,String reason);
    }
}
