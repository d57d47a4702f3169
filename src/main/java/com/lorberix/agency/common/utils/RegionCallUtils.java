package com.lorberix.agency.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberix.agency.R;

import framework.mvp1.base.util.CachePathUtil;
import framework.mvp1.base.util.CallPhoneUtil;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.io.File;
import java.util.List;

/**
 * Calls one of a contact's numbers and records the call. showPopupWoindows lists the numbers at
 * the bottom of the screen; picking one dials it through the phone app, the call is recorded from
 * the microphone into the "record" folder while the line is off hook, and when the phone is idle
 * again the caller gets the recording's path, the call's length in milliseconds and the name and
 * number called. The calling screen needs CALL_PHONE, RECORD_AUDIO and READ_PHONE_STATE.
 */
public class RegionCallUtils {

    private static RegionCallUtils instance;

    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    private MediaRecorder mediaRecorder;

    public static synchronized RegionCallUtils getInstance() {
        if (instance == null) {
            instance = new RegionCallUtils();
        }
        return instance;
    }

    /**
     * Lists the numbers (each as its name and label, and the number); a tap dials it, cancel or a
     * touch outside closes the list. An Activity's window is dimmed while the list shows.
     */
    public void showPopupWoindows(View anchor, final Context context, List<PhoneBean> phoneBeans, final RegionCallInterface regionCallInterface) {
        int padding = ResourceUtils.dp2px(context, 14);
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(0xFFF2F4F5);
        LinearLayout llPhoneList = new LinearLayout(context);
        llPhoneList.setOrientation(LinearLayout.VERTICAL);
        llPhoneList.setBackgroundColor(Color.WHITE);
        contentView.addView(llPhoneList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.BottomAnimStyle);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
        for (final PhoneBean phoneBean : phoneBeans) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding, padding);
            TextView tvName = newText(context, phoneBean.name == null ? phoneBean.info : phoneBean.name + " " + phoneBean.info, 0xFF303133);
            item.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            item.addView(newText(context, phoneBean.phone, 0xFF3F78E8));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    call(context, phoneBean, regionCallInterface);
                }
            });
            llPhoneList.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView tvCancel = newText(context, "取消", 0xFF303133);
        tvCancel.setBackgroundColor(Color.WHITE);
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setPadding(padding, padding, padding, padding);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = ResourceUtils.dp2px(context, 8);
        contentView.addView(tvCancel, cancelParams);
        ToolUtils.popupWindowShowBottom(popupWindow, anchor);
        backgroundAlpha(context, 0.5f);
    }

    private static TextView newText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * Dials the number and follows the call state: off hook starts the recording (inCalling),
     * idle after that ends it (endCalling). A call placed while an earlier one is still followed
     * replaces it.
     */
    private void call(Context context, final PhoneBean phoneBean, final RegionCallInterface regionCallInterface) {
        regionCallInterface.perpareCall();
        stopFollowing();
        final String recordFilePath = CachePathUtil.getCachePathFile("record").getAbsolutePath()
                + File.separator + "R_" + System.currentTimeMillis() + ".m4a";
        final String name = phoneBean.name == null ? phoneBean.info : phoneBean.name;
        CallPhoneUtil.callPhone(context, phoneBean.phone);
        regionCallInterface.startCalling();
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            private long offHookTime = 0;

            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (state == TelephonyManager.CALL_STATE_OFFHOOK && offHookTime == 0) {
                    offHookTime = System.currentTimeMillis();
                    startRecording(recordFilePath);
                    regionCallInterface.inCalling();
                } else if (state == TelephonyManager.CALL_STATE_IDLE && offHookTime != 0) {
                    long duration = System.currentTimeMillis() - offHookTime;
                    stopFollowing();
                    regionCallInterface.endCalling(recordFilePath, duration + "", name, phoneBean.phone);
                }
            }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Records the microphone into the file; a device that cannot record leaves no file.
     */
    private void startRecording(String recordFilePath) {
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordFilePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * Stops listening to the call state and ends the recording, if any.
     */
    private void stopFollowing() {
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        phoneStateListener = null;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void backgroundAlpha(Context context, float bgAlpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    /**
     * One number to offer: info labels it (the contact's name, or how the contact relates to the
     * customer), phone is the number, and name, when set, is the customer it belongs to and is
     * what endCalling reports (info otherwise).
     */
    public static class PhoneBean {
        public String info;
        public String phone;
        public String name;

        public PhoneBean(String info, String phone) {
            this.info = info;
            this.phone = phone;
        }
    }

    /**
     * The steps of a call: perpareCall when a number is picked, startCalling once it is dialled,
     * inCalling when the line goes off hook, endCalling when the call is over with the
     * recording's path, the length in milliseconds and the name and number called.
     */
    public interface RegionCallInterface {
        void perpareCall();

        void startCalling();

        void inCalling();

        void endCalling(String recordFilePath, String duringTime, String name, String phone);
    }
}
