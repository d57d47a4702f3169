/*
 * Shows a centred popup where the user picks one of three type codes ("338", "339", "340") and
 * types a reason. Confirming passes both to an OnConfirm callback. The constructor builds the
 * whole view at once, and setType keeps the three images in step with the type field whenever a
 * row is tapped. showPop dims the host Activity window to half alpha, and the dismiss listener
 * sets it back to full. That happens however the popup closes.
 */
package com.lorberix.agency.app.module.custom.detail.pop;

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

public class PopCustomChangeTypeView {

    private Context context;
    private PopupWindow popupWindow;
    private int width;
    private int height;
    private View popView;

    /**
     * Current selection code. It starts as the constructor argument, each row tap replaces it, and
     * confirm sends whatever it holds at that moment.
     */
    private String type;
    private ImageView ic_sell;
    private ImageView iv_rent;
    private ImageView iv_rent_sell;


    private OnConfirm onConfirm;

    /**
     * Display width becomes the popup width. The view is built right away, so the passed-in type
     * is already shown as selected before showPop is called.
     */
    public PopCustomChangeTypeView(Context context, String type, OnConfirm onConfirm) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        this.type = type;
        this.onConfirm = onConfirm;
        initPopupView();
    }

    /**
     * Marks one image selected for each known code and clears the other two. Any other value
     * matches no case and changes nothing, so a fresh view would show no selection.
     */
    public void setType() {
        switch (type) {
            case "338":
                ic_sell.setSelected(true);
                iv_rent.setSelected(false);
                iv_rent_sell.setSelected(false);
                break;
            case "339":
                ic_sell.setSelected(false);
                iv_rent.setSelected(true);
                iv_rent_sell.setSelected(false);
                break;
            case "340":
                ic_sell.setSelected(false);
                iv_rent.setSelected(false);
                iv_rent_sell.setSelected(true);
                break;
        }
    }

    private void initPopupView() {
        popView = LayoutInflater.from(context).inflate(
                R.layout.pop_custom_changetype_view, null);
        // Held as a local and read only when confirm is clicked, so the text is whatever was typed
        // by then.
        EditText et_reason = popView.findViewById(R.id.et_reason);

        LinearLayout llSell = popView.findViewById(R.id.ll_sell);
        ic_sell = popView.findViewById(R.id.ic_sell);
        LinearLayout llRent = popView.findViewById(R.id.ll_rent);
        iv_rent = popView.findViewById(R.id.iv_rent);
        LinearLayout llRentSell = popView.findViewById(R.id.ll_rent_sell);
        iv_rent_sell = popView.findViewById(R.id.iv_rent_sell);

        TextView tvCancel = popView.findViewById(R.id.tv_quxiao);
        TextView tvConfirm = popView.findViewById(R.id.tv_queding);

        // Must run after the three image fields are assigned above, because setType calls methods
        // on them.
        setType();

        llSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping the first row sets "338", then setType selects ic_sell and
                // clears iv_rent and iv_rent_sell.
                type = "338";
                setType();
            }
        });

        llRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "339";
                setType();
            }
        });

        llRentSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "340";
                setType();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss. dismiss then fires the dismiss listener, which
                // restores the window alpha.
                onConfirm.onConfirm(type, et_reason.getText().toString());
                dismiss();
            }
        });

        // Full display width, with height wrapping the inflated content.
        popupWindow = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);
        // Resets the dim on every close path: cancel, confirm, outside touch or dismiss().
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 显示
     */
    public void showPop(View rootView) {
        // 设置好参数之后再show
        popupWindow.getContentView().measure(0, 0);
        // Focusable and outside-touchable settings let outside taps close the popup, and those
        // closes still pass through the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        ToolUtils.popupWindowShowCenter(popupWindow, rootView);
        // Dims after showing; the 1f reset in the dismiss listener undoes this.
        backgroundAlpha(0.5f);
    }


    /**
     * 背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Requires the context to be an Activity, since the cast fails otherwise. The alpha
        // applies to the whole Activity window behind the popup.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // The isShowing check makes repeated calls do nothing once the popup is closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Receives the selected type code and the reason text exactly as typed.
     */
    public interface OnConfirm {
        /**
         * 确认
         *
         * @param type
         * @param reason
         */
        void onConfirm(String type, String reason);
    }

}
