package framework.mvp1.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载框工具类. One loading dialog (a spinner) at a time.
 */
public class LoadingUtils {

    private static LoadingUtils loadingUtils;

    private Dialog dialog;
    private Context owner;

    public static synchronized LoadingUtils getLoadingUtils() {
        if (loadingUtils == null) {
            loadingUtils = new LoadingUtils();
        }
        return loadingUtils;
    }

    /**
     * Shows the loading dialog over the given Activity. Already showing over it: nothing changes.
     * Called off the main thread, it shows the dialog from the main thread.
     */
    public void showLoadingView(final Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoadingView(context);
                }
            });
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            if (owner == context) {
                return;
            }
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        owner = context;
        dialog.show();
    }

    /**
     * Hides the loading dialog, if one is showing. Called off the main thread, it hides it from the main thread.
     */
    public void hideLoadingView(final Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    hideLoadingView(context);
                }
            });
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
    }
}
