package com.lorberix.agency.app.module.house.base.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorberix.agency.R;

/**
 * Base of the filter popups that drop down under a list's filter bar (area, price, layout, more,
 * sort; the house lists and the customer lists). The constructor inflates getLayout() into popView
 * before the subclass constructor runs viewInit(); the host then calls setPopData() once.
 * <p>
 * The popup reaches from the bottom of the tab that opened it to the bottom of the window; its
 * layout brings its own blank area below the content. Only one filter popup is open at a time:
 * showing one closes the one open before. Touches on the screen outside the popup still reach the
 * Activity (which passes them to isTouchClose), and the popup takes focus so its fields can be
 * typed in. The host hears isShow() and isDismiss() through its PopFilterBaseInterface; the
 * subclass restores its last confirmed selection through its OnDisMiss on every close.
 */
public abstract class PopFilterBaseView extends PopupWindow {

    /**
     * The filter popup shown last, closed when another one is shown.
     */
    private static PopFilterBaseView showingPop;

    protected Context mContext;
    protected View popView;
    protected PopFilterBaseInterface popFilterBaseInterface;

    private OnDisMiss onDisMiss;
    /**
     * The tab the popup was last shown under; touches on it are left to the tab's own click.
     */
    private View anchorView;

    public PopFilterBaseView(Context context, PopFilterBaseInterface popFilterBaseInterface) {
        this.mContext = context;
        this.popFilterBaseInterface = popFilterBaseInterface;
        popView = LayoutInflater.from(context).inflate(getLayout(), null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (showingPop == PopFilterBaseView.this) {
                    showingPop = null;
                }
                onPopDismiss();
                if (onDisMiss != null) {
                    onDisMiss.setOnDisMiss();
                }
                if (PopFilterBaseView.this.popFilterBaseInterface != null) {
                    PopFilterBaseView.this.popFilterBaseInterface.isDismiss();
                }
            }
        });
    }

    public abstract int getLayout();

    /**
     * Finds the popup's views and sets their listeners; the subclass constructor calls it.
     */
    public abstract void viewInit();

    /**
     * Loads the popup's options and registers its OnDisMiss; the host calls it after construction.
     */
    public abstract void setPopData();

    public void setOnDisMiss(OnDisMiss onDisMiss) {
        this.onDisMiss = onDisMiss;
    }

    /**
     * Drops the popup down under anchor. noAnim (true while another filter popup is open) shows it
     * at once, without the enter animation.
     */
    public void showPopView(View anchor, boolean noAnim) {
        if (showingPop != null && showingPop != this && showingPop.isShowing()) {
            showingPop.dismiss(true);
        }
        showingPop = this;
        anchorView = anchor;
        if (Build.VERSION.SDK_INT >= 29) {
            setTouchModal(false);
        }
        setAnimationStyle(noAnim ? 0 : R.style.PopupWindowAnimStyle);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int height = anchor.getRootView().getHeight() - location[1] - anchor.getHeight();
        setHeight(height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        showAsDropDown(anchor);
        if (popFilterBaseInterface != null) {
            popFilterBaseInterface.isShow();
        }
    }

    /**
     * Closes the popup; noAnim skips the exit animation.
     */
    public void dismiss(boolean noAnim) {
        if (!isShowing()) {
            return;
        }
        if (noAnim) {
            setAnimationStyle(0);
            update();
        }
        dismiss();
    }

    /**
     * Closes the popup when a touch at the screen point (rawX, rawY) lands outside it and outside
     * the tab it hangs from.
     */
    public void isTouchClose(int rawX, int rawY) {
        if (!isShowing() || anchorView == null) {
            return;
        }
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        boolean onAnchor = rawX >= location[0] && rawX <= location[0] + anchorView.getWidth()
                && rawY >= location[1] && rawY <= location[1] + anchorView.getHeight();
        if (!onAnchor) {
            dismiss(false);
        }
    }

    /**
     * Runs first on every close, before the subclass's OnDisMiss and the host's isDismiss.
     */
    protected void onPopDismiss() {
    }

    /**
     * Tells the host that the popup opened (to highlight its tab) or closed (to drop the
     * highlight when no filter of that kind is set).
     */
    public interface PopFilterBaseInterface {
        void isShow();

        void isDismiss();
    }

    /**
     * Runs on every close of the popup.
     */
    public interface OnDisMiss {
        void setOnDisMiss();
    }
}
