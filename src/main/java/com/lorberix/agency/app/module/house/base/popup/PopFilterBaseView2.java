package com.lorberix.agency.app.module.house.base.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lorberix.agency.R;

/**
 * Base of the bottom popups (the AI push customer lists): built like a PopFilterBaseView, but
 * shown as a sheet at the bottom of the screen over the dimmed Activity, and closed by a touch
 * outside it.
 */
public abstract class PopFilterBaseView2 extends PopFilterBaseView {

    public PopFilterBaseView2(Context context, PopFilterBaseInterface popFilterBaseInterface) {
        super(context, popFilterBaseInterface);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    /**
     * Slides the sheet up from the bottom of anchor's window; noAnim shows it at once.
     */
    @Override
    public void showPopView(View anchor, boolean noAnim) {
        setAnimationStyle(noAnim ? 0 : R.style.BottomAnimStyle);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        if (popFilterBaseInterface != null) {
            popFilterBaseInterface.isShow();
        }
    }

    @Override
    protected void onPopDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * Sets the alpha of the Activity's window (1 undims it).
     */
    private void backgroundAlpha(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams attributes = ((Activity) mContext).getWindow().getAttributes();
            attributes.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(attributes);
        }
    }
}
