/*
 * Shows a full-width, centred popup for editing one price. The constructor reads the screen width,
 * inflates the layout and wires its buttons. showPop displays the popup and dims the host activity
 * window to half alpha, and the dismiss listener restores full alpha. The type string sets the
 * wording: "0" gives the sale-price title, prompt and 万元 unit, and any other value gives the
 * rent-price ones with 元/月. A non-empty trimmed entry goes to MoreDoClick.confirm before the popup
 * closes.
 */
package com.lorberix.agency.app.module.house.detail.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberix.agency.R;

import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

public class PopupEditPriceView {


    private Context context;
    private PopupWindow popupWindow;
    private View popView;
    private int width;
    private int height;
    private MoreDoClick moreDoClick;
    private String type;
    private String price;

    /**
     * context must be an Activity, because backgroundAlpha casts it to reach the window; price
     * pre-fills the input field.
     */
    public PopupEditPriceView(Context context, MoreDoClick moreDoClick,String type,String price) {
        this.context = context;
        this.moreDoClick = moreDoClick;
        this.type = type;
        this.price = price;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display width becomes the popup width in initPopupView, so the card spans the whole
        // screen.
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();
        initPopupView();
    }


    private void initPopupView() {
        popView = LayoutInflater.from(context).inflate(R.layout.popup_comm1, null);
        popupWindow = new PopupWindow(popView,
                width, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.ScaleAnimStyle);
        // Undoes the 0.5 dim from showPop whenever the popup closes, whether through cancel,
        // confirm or an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tv_title = popView.findViewById(R.id.tv_title);
        EditText et_price = popView.findViewById(R.id.et_price);
        TextView tv_util2 = popView.findViewById(R.id.tv_util2);

        et_price.setText(price);

        if(type.equals("0")){
            tv_title.setText("修改售价");
            tv_util2.setText("万元");
        }else {
            tv_title.setText("修改租价");
            tv_util2.setText("元/月");
        }

        popView.findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        popView.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is empty after trimming, such as "  ", shows a type-specific prompt
                // and returns without dismissing, so the popup stays open. Otherwise confirm
                // receives the trimmed text (" 120 " becomes "120"), and only then is the popup
                // closed.
                String prices = et_price.getText().toString().trim();
                if(TextUtils.isEmpty(prices)){
                    if(type.equals("0")){
                        T.showShort(context,"请输入售价");
                    }else{
                        T.showShort(context,"请输入租价");
                    }
                    return;
                }
                moreDoClick.confirm(prices);
                dismiss();
            }
        });
    }

    public void showPop(View v) {
        // measure(0, 0) passes UNSPECIFIED specs, so the content view gets its natural size before
        // it is positioned.
        popupWindow.getContentView().measure(0, 0);
        // Focusable is needed for the EditText to accept typing; outside-touchable lets a tap
        // outside the card dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ToolUtils.popupWindowShowCenter(popupWindow, v);
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets alpha on the whole activity window, so 0.5 fades everything behind the popup and 1f
        // restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public boolean isShow() {
        return null != popupWindow && popupWindow.isShowing();
    }

    public void dismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }


    /**
     * Receives the trimmed, non-empty price text.
     */
    public interface MoreDoClick {
        void confirm(String price);
    }

}
