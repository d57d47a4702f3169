package framework.mvp1.base.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.lorberix.agency.R;
import com.pedaily.yc.ycdialoglib.selectDialog.CustomSelectDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具类
 */
public class ToolUtils {

    /**
     * Pattern used by timestamp2String when the caller passes "".
     */
    private static final String DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * True for null, "" and blank text.
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * "" for null, otherwise the text itself.
     */
    public static String emptyString(String str) {
        return str == null ? "" : str;
    }

    /**
     * The number in the text ("12", "12.0"; a decimal is cut to its whole part); 0 for null or
     * garbage.
     */
    public static int String2Int(String str) {
        if (isNull(str)) return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * The number in the text; 0 for null or garbage.
     */
    public static float String2Float(String str) {
        if (isNull(str)) return 0;
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The number in the text; 0 for null or garbage.
     */
    public static double String2Double(String str) {
        if (isNull(str)) return 0;
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The number in the text (a decimal is cut to its whole part); 0 for null or garbage.
     */
    public static long String2Long(String str) {
        if (isNull(str)) return 0;
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(str.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * Formats a time in ms with the pattern ("" = "yyyy-MM-dd HH:mm").
     */
    public static String timestamp2String(long time, String pattern) {
        if (isNull(pattern)) {
            pattern = DEFAULT_TIME_PATTERN;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Formats a time in ms given as text with the pattern ("" = "yyyy-MM-dd HH:mm").
     */
    public static String timestamp2String(String time, String pattern) {
        return timestamp2String(String2Long(time), pattern);
    }

    /**
     * A number without trailing zeros ("89.50" gives "89.5", "90.00" gives "90"); text that is not
     * a number is returned as it is, null as "".
     */
    public static String getFormatObjValue(Object value) {
        if (value == null) return "";
        String str = String.valueOf(value).trim();
        try {
            return new BigDecimal(str).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return str;
        }
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String formatSeconds(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /**
     * Shows the popup in the middle of the window. A view that is not attached to a window (e.g. a
     * new TextView) stands for its Activity's window.
     */
    public static void popupWindowShowCenter(PopupWindow popupWindow, View view) {
        popupWindow.showAtLocation(anchorOf(view), Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the popup at the bottom of the window, full width.
     */
    public static void popupWindowShowBottom(PopupWindow popupWindow, View view) {
        popupWindow.showAtLocation(anchorOf(view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private static View anchorOf(View view) {
        if (view.getWindowToken() == null && view.getContext() instanceof Activity) {
            return ((Activity) view.getContext()).getWindow().getDecorView();
        }
        return view;
    }

    /**
     * Puts the text on the clipboard and says so.
     */
    public static void copy2Clip(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        T.showShort(context, "已复制到剪贴板");
    }

    /**
     * A bottom list dialog of the names; a tap reaches the listener and closes it.
     */
    public static void showDialog(Context context, CustomSelectDialog.SelectDialogListener listener, List<String> names) {
        showDialog(context, listener, names, null);
    }

    /**
     * As above; onDissmis runs whenever the dialog closes (after a tap too).
     */
    public static void showDialog(Context context, CustomSelectDialog.SelectDialogListener listener, List<String> names, final OnDissmis onDissmis) {
        Activity activity = (Activity) context;
        CustomSelectDialog dialog = new CustomSelectDialog(activity, R.style.transparentFrameWindowStyle, listener, names);
        if (onDissmis != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    onDissmis.onDiss();
                }
            });
        }
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Adds the bitmap to the phone's gallery, titled by type and the time, and says whether it
     * worked.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String type) {
        String title = emptyString(type) + "_" + System.currentTimeMillis();
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
        T.showShort(context, url != null ? "图片已保存到相册" : "图片保存失败");
    }

    /**
     * A tap on the view only says the feature is not open yet.
     */
    public static void unUseClickTips(final Context context, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(context, "该功能暂未开放");
            }
        });
    }

    /**
     * Closes the soft keyboard of the activity.
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Told when a showDialog dialog closes.
     */
    public interface OnDissmis {
        void onDiss();
    }
}
