/*
 * Shows a floating, draggable call-status window for a SIP call and drives it from PJSIP
 * call-state events, recording confirmed calls to a WAV file and saving a call record when they
 * end. getInstance builds the single instance and registers it with EventBus. showCallView must
 * run first to choose the record path and build the window, because doCallEvent ignores events
 * while the window is absent or hidden. updateCallState maps each state to a view mode (outgoing,
 * incoming, connected, ended), starting the per-second timer and recorder on CONFIRMED and tearing
 * them down on DISCONNECTED. hangupCall ends the call and, through releaseInstance, discards the
 * singleton.
 */
package org.pjsip.pjsua2.app;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.MyApplication;
import com.lorberix.agency.common.bean.FClewCallRecordBean;
import com.lorberix.agency.common.bean.FClewCustomInfo;
import com.lorberix.agency.common.bean.FClewHouseInfo;
import com.lorberix.agency.common.db.dao.IFClewCallRecordDao;
import com.lorberix.agency.common.db.dao.impl.FClewCallRecordDaoImpl;
import com.lorberix.agency.common.eventbus.CEvens;
import com.hjq.xtoast.XToast;

import framework.mvp1.base.util.CachePathUtil;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.AudioMediaRecorder;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_role_e;
import org.pjsip.pjsua2.pjsip_status_code;

public class CallStateUtils {

    private Context mContext = null;

    private XToast callToast;
    private ImageView iv_callstate;
    private TextView tv_callstatus;
    private TextView tv_debugstatus;
    private TextView tv_handle;

    /**
     * Set true only once the call reaches CONFIRMED and cleared on early states and on
     * DISCONNECTED, so it gates saving a call record and, after a local hangup, keeps the view
     * open until DISCONNECTED arrives.
     */
    private boolean isHandup;
    private long handUpTime; //接通的时间

    private int width;
    private int height;

    private PJSipUtils pjSipUtils;

    private String callType; // 1 客户线索 2 楼盘线索
    private FClewCustomInfo clewCustomInfo; //客户线索对象 用来保存通话记录
    private FClewHouseInfo clewHouseInfo; //楼盘线索对象 用来保存通话记录

    /**
     * Built from the application object when the instance is constructed; only the DISCONNECTED
     * branch of updateCallState writes through it.
     */
    public IFClewCallRecordDao ifClewCallRecordDao = new FClewCallRecordDaoImpl(MyApplication.getApp());

    // media stuff
    private AudioMedia aud_med;
    /**
     * Capture-device media from the Endpoint, fed into the recorder alongside the call audio so
     * both directions end up in the file.
     */
    private AudioMedia cap_med;
    /**
     * Exists only between CONFIRMED and DISCONNECTED; a repeated CONFIRMED deletes the old
     * recorder before making a new one.
     */
    private AudioMediaRecorder audioMediaRecorder;
    /**
     * Chosen in showCallView before the call starts; the recorder writes here and the saved record
     * points to the same path.
     */
    private String callRecordFile;

    /**
     * A cancelled Timer rejects new tasks, so DISCONNECTED swaps in a new one, while hangupCall
     * only cancels it because the whole instance is then dropped.
     */
    private Timer timer = new Timer();
    /**
     * TimerTask runs on the timer thread, so ticks are posted to this main-looper Handler before
     * touching the TextView; the message carries nothing and each tick recomputes from handUpTime.
     */
    private Handler callTimeHanler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Elapsed milliseconds since CONFIRMED, e.g. 65000 ms becomes 65 seconds for
            // formatSeconds.
            long callTime = System.currentTimeMillis()- handUpTime;
            if(tv_callstatus!=null){
                tv_callstatus.setText("通话中: "+ToolUtils.formatSeconds(callTime / 1000));
            }
        }
    };

    private CallStateUtils() {
    }

    public static CallStateUtils getInstance(Context mContext) {

        // Double-checked locking; together with the volatile field it lets only one thread build
        // the instance.
        if (instance == null) {
            synchronized (CallStateUtils.class) {
                if (instance == null) {
                    instance = new CallStateUtils();
                    instance.mContext = mContext;
                    try {
                        // The cast needs an Activity; any failure is swallowed and width stays 0,
                        // so showCallView then leaves the window at its default position.
                        instance.width = ResourceUtils.getWindowsWidth((Activity) mContext);
                        instance.height = ResourceUtils.getWindowsHeight((Activity) mContext);
                    } catch (Exception e) {

                    }
                    // The bind callback is empty; this instance only uses pjSipUtils to reach the
                    // current call.
                    instance.pjSipUtils = PJSipUtils.getInstance(mContext, new PJSipUtils.PJSipInterface() {
                        @Override
                        public void doAccountBind() {
                        }
                    });
                    // Needed for doCallEvent to receive call events; releaseInstance unregisters
                    // it.
                    EventBus.getDefault().register(instance);
                }
            }
        }
        return instance;
    }

    private static volatile CallStateUtils instance = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doCallEvent(CEvens.PJCallEvent mEvens) {
        // Events are dropped unless showCallView has put the window on screen, and only events
        // with what == 2 carry call state; that state is kept in lastCallInfo so hangupCall can
        // tell whether the call already ended.
        if (callToast == null || callToast.isShow() == false) {
            return;
        }
        if (mEvens.what == 2) {
            lastCallInfo = mEvens.callInfo;
            updateCallState(mEvens.callInfo);
        }
    }

    public void showCallView(String callType, Object obj) {

        this.callType = callType;
        // Clears the previous call's state so hangupCall does not mistake the new call for a
        // disconnected one.
        lastCallInfo = null;

        // obj must match the type, FClewCustomInfo for "1" and FClewHouseInfo for "2", or the cast
        // throws; the file becomes e.g. R_ClewCustom_<id>_<millis>.wav in the "record" cache
        // folder.
        if ("1".equals(callType)) {
            clewCustomInfo = (FClewCustomInfo) obj;
            callRecordFile = CachePathUtil.getCachePathFile("record").getAbsolutePath() + File.separator + "R_ClewCustom_" + clewCustomInfo.getId() + "_" + System.currentTimeMillis() + ".wav";
        } else if ("2".equals(callType)) {
            clewHouseInfo = (FClewHouseInfo) obj;
            callRecordFile = CachePathUtil.getCachePathFile("record").getAbsolutePath() + File.separator + "R_ClewHouse_" + clewHouseInfo.getId() + "_" + System.currentTimeMillis() + ".wav";
        } else {
            callRecordFile = CachePathUtil.getCachePathFile("record").getAbsolutePath() + File.separator + "R_" + System.currentTimeMillis() + ".wav";
        }
        // The window and its views are built once per instance; since each hangup releases the
        // instance, a new call gets a new window.
        if (callToast == null) {
            callToast = new XToast<>(MyApplication.getApp()).setView(R.layout.view_callstate);
            callToast.setDraggable();
            if (width != 0) {
                // Places the window near the right edge: screen width minus the dip2px2 values for
                // 80 and 20, and vertically at half the height minus the value for 40.
                callToast.setXOffset((width - ResourceUtils.dip2px2(mContext, 80) - ResourceUtils.dip2px2(mContext, 20)));
                callToast.setYOffset(height / 2 - ResourceUtils.dip2px2(mContext, 40));
            }
            iv_callstate = callToast.getView().findViewById(R.id.iv_callstate);
            tv_callstatus = callToast.getView().findViewById(R.id.tv_callstatus);
            tv_debugstatus = callToast.getView().findViewById(R.id.tv_debugstatus);
            tv_handle = callToast.getView().findViewById(R.id.tv_handle);
        }
        // Every window opens in outgoing mode; the first call event switches an incoming call to
        // incoming mode.
        doOutCallingState();
        callToast.show();
    }

    /**
     * Relies on the views found in showCallView; called before them, it fails on null views.
     */
    public void doOutCallingState() {
        iv_callstate.setImageResource(R.mipmap.ic_callstate_calling);
        tv_callstatus.setTextColor(0xFF101010);
        tv_callstatus.setText("拨打中。。");
        tv_handle.setVisibility(View.VISIBLE);
        tv_handle.setText("挂断");
        tv_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangupCall();
            }
        });
    }

    /**
     * Same layout as outgoing mode with the incoming text; its only button hangs up, answering
     * goes through acceptCall.
     */
    public void doInCallingState() {
        iv_callstate.setImageResource(R.mipmap.ic_callstate_calling);
        tv_callstatus.setTextColor(0xFF101010);
        tv_callstatus.setText("您有来电");
        tv_handle.setVisibility(View.VISIBLE);
        tv_handle.setText("挂断");
        tv_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangupCall();
            }
        });
    }

    /**
     * Sets no status text itself; the first timer tick, run without delay, writes the elapsed
     * time.
     */
    public void doCallingState() {
        iv_callstate.setImageResource(R.mipmap.ic_callstate_assept);
        tv_callstatus.setTextColor(0xFF46BF18);
        tv_handle.setVisibility(View.VISIBLE);
        tv_handle.setText("挂断");
        tv_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangupCall();
            }
        });
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                callTimeHanler.sendMessage(callTimeHanler.obtainMessage());
            }
        };
        // Each call adds another task to the same Timer, firing at once and then every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    public void cancleCallState(String statStr) {
        iv_callstate.setImageResource(R.mipmap.ic_callstate_cancle);
        tv_callstatus.setTextColor(0xFFDE5136);
        // An empty status string falls back to the default ended text; the button becomes close
        // but still runs hangupCall, which after DISCONNECTED only tears down the window.
        if (ToolUtils.isNull(statStr)) {
            tv_callstatus.setText("通话结束");
        } else {
            tv_callstatus.setText(statStr);
        }
        tv_handle.setVisibility(View.VISIBLE);
        tv_handle.setText("关闭");
        tv_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangupCall();
            }
        });
    }

    /**
     * Answers the current call with 200 OK; a failure is only printed and the view still switches
     * to connected mode, while handUpTime is set later by the CONFIRMED event.
     */
    public void acceptCall() {
        CallOpParam prm = new CallOpParam();
        prm.setStatusCode(pjsip_status_code.PJSIP_SC_OK);
        try {
            pjSipUtils.getCurrentCall().answer(prm);
        } catch (Exception e) {
             System.out.println(e);
        }
        doCallingState();
    }

    public void hangupCall() {
        // The view switches to ended mode before any SIP work, so the user sees the result even if
        // the hangup throws.
        cancleCallState("");
        if (pjSipUtils.currentCall != null) {

            CallOpParam prm = new CallOpParam();
            // DECLINE is the status handed to hangup for both answered and unanswered calls.
            prm.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE);
            try {
                // A hangup is sent unless the call has already ended; a confirmed call then stays
                // open until its DISCONNECTED event saves the record and releases the recorder.
                if (lastCallInfo == null || lastCallInfo.getState() != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                    pjSipUtils.currentCall.hangup(prm);
                    if (isHandup) {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when there is no current call, the call already disconnected, it never reached
        // CONFIRMED, or the hangup threw.
        if (timer != null) {
            timer.cancel();
        }

        if (callToast != null) {
            callToast.cancel();
        }

        // Drops this instance: the next call gets a fresh one, with its own view, Timer and
        // event registration.
        releaseInstance();
    }

    /**
     * Static, so it outlives releaseInstance; doCallEvent sets it and showCallView resets it.
     */
    private static CallInfo lastCallInfo;

    /**
     * Drives the view, the timer and recording from one call-state snapshot; only CONFIRMED and
     * DISCONNECTED change recording and the saved record.
     */
    private void updateCallState(CallInfo mCallInfo) {

        pjsip_inv_state state = mCallInfo.getState();
        String stateText = "";
        pjsip_role_e role = mCallInfo.getRole();

        // For outgoing calls the view is reset to outgoing mode on every event; CONFIRMED and
        // DISCONNECTED then override it below.
        if (role == pjsip_role_e.PJSIP_ROLE_UAC) {
            doOutCallingState();
        }

        // Compares the SWIG integer values, relying on PJSIP's state order where the calling,
        // incoming, early and connecting states come before CONFIRMED and DISCONNECTED after it.
        if (state.swigValue() < pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED.swigValue()) {

            if (role == pjsip_role_e.PJSIP_ROLE_UAS) {
                stateText = "来电中";
                doInCallingState();
            } else {
                stateText = mCallInfo.getStateText();
                // Keeps isHandup false before answer, so a hangup at this point closes the window
                // at once instead of waiting for DISCONNECTED.
                isHandup = false;
            }

        } else if (mCallInfo.getState().swigValue() >= pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED.swigValue()) {
            stateText = mCallInfo.getStateText();
            if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {

                isHandup = true;
                handUpTime = System.currentTimeMillis();
                doCallingState();
                try {
                    // On failure cap_med keeps its earlier value, null on the first call.
                    cap_med = Endpoint.instance().audDevManager().getCaptureDevMedia();
                } catch (Exception e) {
                    //不处理
                }
                // Takes the first audio media by index and reads the matching media from the
                // current call.
                for (int j = 0; j < mCallInfo.getMedia().size(); j++) {
                    if (mCallInfo.getMedia().get(j).getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO) {
                        aud_med = AudioMedia.typecastFromMedia((pjSipUtils.currentCall.getMedia(Long.valueOf(j))));
                        break;
                    }
                }
                if (audioMediaRecorder != null) {
                    audioMediaRecorder.delete();
                    audioMediaRecorder = null;
                }

                // connect the call audio and the capture device to the recorder
                try {
                    audioMediaRecorder = new AudioMediaRecorder();
                    // Any failure here is only printed, which can leave a recorder with nothing
                    // connected or no recorder at all.
                    audioMediaRecorder.createRecorder(callRecordFile);
                    if (aud_med != null) {
                        aud_med.startTransmit(audioMediaRecorder);
                    }
                    if (cap_med != null) {
                        cap_med.startTransmit(audioMediaRecorder);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {

                // Only calls that reached CONFIRMED get a record; the two branches differ only in
                // which info object supplies id, name, phone and type.
                if (isHandup) {
                    if ("1".equals(callType)) {

                        FClewCallRecordBean clewCallRecordBean = new FClewCallRecordBean();
                        // Duration in milliseconds as a string, e.g. connected 90 s before
                        // DISCONNECTED gives "90000".
                        clewCallRecordBean.callDuringTime = System.currentTimeMillis() - handUpTime + "";
                        clewCallRecordBean.callRecordFilePath = callRecordFile;
                        clewCallRecordBean.callRecordStatus = "0";
                        clewCallRecordBean.clewid = clewCustomInfo.getId();
                        clewCallRecordBean.clewCustomName = clewCustomInfo.getReal_name();
                        clewCallRecordBean.clewCustomPhone = clewCustomInfo.getMobile();
                        clewCallRecordBean.clewWTType = clewCustomInfo.getType_text();

                        clewCallRecordBean.callTimeStamp = handUpTime + "";
                        clewCallRecordBean.callTime = ToolUtils.timestamp2String(handUpTime + "", "");

                        ifClewCallRecordDao.insert(clewCallRecordBean);
                    } else if ("2".equals(callType)) {

                        FClewCallRecordBean clewCallRecordBean = new FClewCallRecordBean();
                        clewCallRecordBean.callDuringTime = System.currentTimeMillis() - handUpTime + "";
                        clewCallRecordBean.callRecordFilePath = callRecordFile;
                        clewCallRecordBean.callRecordStatus = "0";
                        clewCallRecordBean.clewid = clewHouseInfo.getId();
                        clewCallRecordBean.clewCustomName = clewHouseInfo.getReal_name();
                        clewCallRecordBean.clewCustomPhone = clewHouseInfo.getMobile();
                        clewCallRecordBean.clewWTType = clewHouseInfo.getType_text();

                        clewCallRecordBean.callTimeStamp = handUpTime + "";
                        clewCallRecordBean.callTime = ToolUtils.timestamp2String(handUpTime + "", "");

                        ifClewCallRecordDao.insert(clewCallRecordBean);
                    }
                }

                isHandup = false;
                stateText = "通话失去连接" + mCallInfo.getLastReason();
                // Replaced because a cancelled Timer cannot schedule the next call's ticks.
                timer.cancel();
                timer = new Timer();
                // Drops ticks already queued so a late one cannot overwrite the ended text.
                callTimeHanler.removeCallbacksAndMessages(null);
                cancleCallState(stateText);
                try {
                    // Both sources are disconnected before the recorder is deleted; errors here
                    // are ignored so deletion still runs.
                    if (cap_med != null) {
                        cap_med.stopTransmit(audioMediaRecorder);
                    }
                    if (aud_med != null) {
                        aud_med.stopTransmit(audioMediaRecorder);
                    }
                } catch (Exception e) {
                }
                if (audioMediaRecorder != null) {
                    audioMediaRecorder.delete();
                    audioMediaRecorder = null;
                }
            }
        }
        Log.i("PJSipUtils", "call_state: " + stateText);
    }

    /**
     * Works on the static instance, not on this; clearing the static reference makes the next
     * getInstance build a new object.
     */
    public void releaseInstance() {
        instance.callToast = null;
        instance.iv_callstate = null;
        instance.tv_callstatus = null;
        instance.tv_handle = null;
        EventBus.getDefault().unregister(instance);
        instance = null;
    }

    /**
     * The WAV file the current call is recorded into.
     */
    public String getCallRecordFile() {
        return callRecordFile;
    }

}
