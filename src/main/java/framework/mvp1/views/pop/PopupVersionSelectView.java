/*
 * Builds a full-screen, non-focusable popup from a layout, fills in the version name and notes,
 * and wires its two buttons to the ISelectUpdate callbacks. showPop centres it over a view's
 * window and dims that window to half opacity. Any dismissal restores full opacity through the
 * dismiss listener. Touches outside the popup are consumed, so only the two buttons close it.
 */
package framework.mvp1.views.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberix.agency.R;

/**
 * 版本更新弹框: the new version's name and notes, with "update" and "not now". Only these two
 * buttons close it.
 */
public class PopupVersionSelectView {

    private final Activity context;
    private final ISelectUpdate selectUpdate;
    private PopupWindow popupWindow;

    /**
     * The whole popup is built here; nothing is shown until showPop.
     */
    public PopupVersionSelectView(Activity context, String versionName, String content, ISelectUpdate selectUpdate) {
        this.context = context;
        this.selectUpdate = selectUpdate;
        initPopupView(versionName, content);
    }

    private void initPopupView(String versionName, String content) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_version_select, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView msg = contentView.findViewById(R.id.msg);
        // A null name or null notes show as empty text rather than the word "null".
        tvTitle.setText("发现新版本 " + (versionName == null ? "" : versionName));
        msg.setText(content == null ? "" : content);

        contentView.findViewById(R.id.agreeUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the window is already undimmed when the
                // caller reacts.
                dismiss();
                selectUpdate.agreeUpdate();
            }
        });
        contentView.findViewById(R.id.disagreeUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                selectUpdate.disagreeUpdate();
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.PopMenuAnimation2);
        // Every way of closing, including the buttons' dismiss, passes through here and resets the
        // window alpha to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // With neither setting enabled, the popup does not close on its own when the user touches
        // outside it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_OUTSIDE consumes those touches; every other event goes
                // on to the popup's views.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
    }

    /**
     * Shows the popup centred over the window of parentView and dims the window.
     */
    public void showPop(View parentView) {
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void dismiss() {
        // Does nothing when the popup is not showing, so calling it again after a button has
        // closed the popup has no effect.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while the popup is shown, 1 after it
        // closes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Outcome of a version check.
     */
    public interface ISelectUpdate {
        /**
         * The check failed.
         */
        void erro();

        /**
         * The app is up to date.
         */
        void doNotUpdate();

        void agreeUpdate();

        void disagreeUpdate();
    }
}
