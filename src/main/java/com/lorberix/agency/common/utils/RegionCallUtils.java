package com.lorberix.agency.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberix.agency.R;
import com.lorberix.agency.common.eventbus.CEvens;

import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.pjsip.pjsua2.app.CallStateUtils;
import org.pjsip.pjsua2.app.MyCall;
import org.pjsip.pjsua2.app.PJSipUtils;
import org.pjsip.pjsua2.pjsip_inv_state;

/**
 * Calls one of a contact's numbers over SIP and records the call. showPopupWoindows lists the
 * numbers at the bottom of the screen; picking one places the call through PJSipUtils, whose call
 * view (CallStateUtils) shows its state and records it as a WAV file in the "record" folder; the
 * caller hears each state, and when the call ends the recording's path, the time connected in
 * milliseconds and the name and number called.
 */
public class RegionCallUtils {

    private static RegionCallUtils instance;

    /** The call followed: its number, its caller's callbacks, its call view, when it connected. */
    private PhoneBean calling;
    private RegionCallInterface callInterface;
    private CallStateUtils callState;
    private long connectedAt;

    public static synchronized RegionCallUtils getInstance() {
        if (instance == null) {
            instance = new RegionCallUtils();
            EventBus.getDefault().register(instance);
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
     * Places the call through PJSipUtils, which shows the call view (or, with no SIP account yet,
     * its account dialog, and no call is made). The call's states then come as PJCallEvents.
     */
    private void call(Context context, PhoneBean phoneBean, RegionCallInterface regionCallInterface) {
        regionCallInterface.perpareCall();
        PJSipUtils pjSipUtils = PJSipUtils.getInstance(context, new PJSipUtils.PJSipInterface() {
            @Override
            public void doAccountBind() {
            }
        });
        MyCall before = pjSipUtils.getCurrentCall();
        pjSipUtils.makeCall(context, phoneBean.phone);
        if (pjSipUtils.getCurrentCall() == null || pjSipUtils.getCurrentCall() == before) {
            return;
        }
        callState = CallStateUtils.getInstance(context);
        calling = phoneBean;
        callInterface = regionCallInterface;
        connectedAt = 0;
    }

    /**
     * Turns the followed call's states into the callbacks: ringing is startCalling, confirmed is
     * inCalling, disconnected after that is endCalling with the recording and the time connected.
     * Runs after CallStateUtils (lower priority), which closes the recording first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onCallState(CEvens.PJCallEvent event) {
        if (callInterface == null || event.callInfo == null) {
            return;
        }
        pjsip_inv_state state = event.callInfo.getState();
        if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            RegionCallInterface ended = callInterface;
            callInterface = null;
            if (connectedAt != 0) {
                ended.endCalling(callState.getCallRecordFile(), System.currentTimeMillis() - connectedAt + "",
                        calling.name == null ? calling.info : calling.name, calling.phone);
            }
        } else if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            connectedAt = System.currentTimeMillis();
            callInterface.inCalling();
        } else {
            callInterface.startCalling();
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
     * The steps of a call: perpareCall when a number is picked, startCalling while it rings,
     * inCalling when it is answered, endCalling when an answered call is over with the
     * recording's path, the time connected in milliseconds and the name and number called.
     */
    public interface RegionCallInterface {
        void perpareCall();

        void startCalling();

        void inCalling();

        void endCalling(String recordFilePath, String duringTime, String name, String phone);
    }
}
