/*
 * Keeps one websocket connection to the data socket URL alive in a background service, answers
 * pings, turns notification messages into EventBus events and binds the logged-in account each
 * time the socket opens. onCreate moves the service to the foreground on API 26 and later, creates
 * the binder and posts the first message to socketHandler. That handler re-posts itself every 20
 * seconds and calls initSocket whenever no message set isRunning during the last window. Outgoing
 * commands pass through sendCommAction and EncryptionValue, and incoming text passes through
 * DecipheringValue before it is parsed. Bound clients reach the instance through
 * DataServiceBinder.
 */
package com.lorberix.agency.app.module.other.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.MyApplication;
import com.lorberix.agency.app.module.other.service.res.FSocketRes;
import com.lorberix.agency.app.module.other.service.websocketclicent.MWebSocketClicent;
import com.lorberix.agency.common.eventbus.CEvens;

import framework.mvp1.base.constant.ACEConstant;
import framework.mvp1.base.exception.NeedLoginException;
import framework.mvp1.base.net.BaseRXNetApi;
import framework.mvp1.base.net.NET_URL;
import framework.mvp1.base.net.SSLSocketClient;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.StrZipUtil;
import framework.mvp1.base.util.ToolUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;

public class DataService extends Service {

    private DataServiceBinder mBinder;
    /**
     * Built once for the whole process, with its component taken from BaseConfigure's package name
     * and service class name; getIntent() returns this same shared instance to every caller.
     */
    private static final Intent SERVICE_INTENT = new Intent();
    public final static String TAG = "DataService";

    static {
        SERVICE_INTENT.setComponent(new ComponentName(BaseConfigure.getInstance().packageName, BaseConfigure.getInstance().dataServer_url));
    }

    public static Intent getIntent() {
        return SERVICE_INTENT;
    }

    /**
     * Unlike the shared intent, this builds a new explicit intent for DataService on each call.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, DataService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and later, a service started in the background must show a notification
        // through a channel, so the channel is created first and then the service is promoted with
        // startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                //Instantiating the Notification Channel class
                NotificationChannel notificationChannel;
                //Creating Notification Channel
                notificationChannel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification notification = new Notification.Builder(this)
                    .setChannelId(notificationId)
                    .getNotification();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // The notification carries only its channel id and is posted under this fixed id for
            // as long as the service stays in the foreground.
            startForeground(471542, notification);
        }

        mBinder = new DataServiceBinder();
        // Posts the first watchdog message right away; isRunning starts out false, so this first
        // pass opens the socket.
        socketHandler.sendMessage(socketHandler.obtainMessage());
        Log.i(TAG, " 服务创建");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "服务获取数据启动");
        // Adds nothing beyond logging and returns the base Service's default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Clears every pending watchdog message so the 20-second loop stops and cannot reopen the
        // socket after teardown.
        socketHandler.removeCallbacksAndMessages(null);
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class DataServiceBinder extends Binder {
        public DataService getService() {
            return DataService.this;
        }
    }





    public String notificationId = "data_service_id";
    public String notificationName = "data_name";

    private int RECONNECT_TIME = 3000;
    /**
     * Set to true by each incoming text message and cleared by the watchdog on each pass, so it
     * records whether anything arrived in the last 20 seconds.
     */
    public boolean isRunning = false;

    /**
     * 每20秒检查一次，期间未收到消息则重新连接socket
     */
    public Handler socketHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isRunning) {
                // Reconnects only when no message arrived since the previous pass. Example: a ping
                // at 5 s sets the flag, the pass at 20 s skips reconnecting and clears it, and a
                // silent gap until 40 s triggers initSocket.
                initSocket();
            }
            isRunning = false;
            socketHandler.sendMessageDelayed(socketHandler.obtainMessage(), 20 * 1000);
            return false;
        }
    });

    /**
     * Replaces the websocket client with a new one for the current data socket URL. An unparsable
     * URL returns without connecting, and the watchdog tries again on its next pass.
     */
    public void initSocket() {
        try {
            String socketUrl = NET_URL.getInstance().getDataSocketUrl();
            URI uri;
            try {
                uri = new URI(socketUrl);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return;
            }
            // A client that is still connecting is left alone, so overlapping watchdog passes do
            // not open parallel connections.
            if (mWebSocketClient != null && mWebSocketClient.isConnecting()) {
                return;
            }
            if (mWebSocketClient != null) {
                mWebSocketClient.close();
            }

            mWebSocketClient = new MWebSocketClicent(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Log.i(TAG, "onOpen: SOCKET 已启动");
                    // Each new connection sends the account bind command, because the server side
                    // sees a fresh connection every time.
                    bindAndUn();
                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    super.onMessage(bytes);
                    try {
                        // Binary frames are decoded as UTF-8 and passed to the text handler, so
                        // both frame kinds take the same path.
                        onMessage(Charset.forName("utf-8").decode(bytes).toString());
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onMessage(String message) {
                    // Marks the connection as alive for the watchdog before decryption, so even a
                    // message that fails to parse prevents a reconnect.
                    isRunning = true;
                    try {
                        // Incoming text is decrypted with the fixed socket key. Text that isBase64
                        // rejects passes through unchanged, and a failed decryption yields an
                        // empty string.
                        message = DecipheringValue(message, "YOUR_SOCKET_KEY");
                    } catch (Exception e) {

                    }
                    FSocketRes res = new FSocketRes();
                    res.fromJSONAuto(message);
                    Log.i(TAG, "onMessage: " + message);
                    switch (res.type) {
                        case "ping":
                            // A server ping is answered with a plain, unencrypted "ping" frame.
                            sendPing();
                            break;
                        case "notification":
                            try {
                                JSONObject sysObject = JSONObject.parseObject(res.data);
                                String title = sysObject.getString("title");
                                String msg = sysObject.getString("msg");
                                // A notification message is reduced to a RadarEvent with value 0
                                // posted on the default EventBus. Any parse failure drops the
                                // message silently, and other message types are ignored.
                                EventBus.getDefault().post(new CEvens.RadarEvent(0));
                            } catch (Exception e) {

                            }
                            break;
                    }

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.i(TAG, "onClose: SOCKET 已关闭");
                }

                @Override
                public void onError(Exception ex) {
                    Log.i(TAG, "onClose: SOCKET 已关闭");
                }
            };
            // An https or wss URL gets a socket from the shared SSL factory before connecting. If
            // creating it throws IOException, connect still runs with the client's default socket.
            if (socketUrl.startsWith("https") || socketUrl.startsWith("wss")) {
                try {
                    mWebSocketClient.setSocket(SSLSocketClient.getSSLSocketFactory().createSocket());
                } catch (IOException e) {

                }
            }
            mWebSocketClient.connect();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MWebSocketClicent mWebSocketClient;


    /**
     * Sends the literal "ping" without encryption and swallows any send failure.
     */
    public void sendPing() {
        try {
            if (mWebSocketClient != null) {
                mWebSocketClient.send("ping");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Wraps the payload as {"type", "syso":"android", "data"}, encrypts it with the default key
     * and sends it. Nothing is sent while no client exists, and exceptions from send reach the
     * caller.
     */
    public void sendCommAction(String type, Object obj) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("syso", "android");
        jsonObject.put("data", obj);
        if (mWebSocketClient != null) {
            String str = EncryptionValue(jsonObject.toJSONString(), true);
            mWebSocketClient.send(str);
            Log.i(TAG, "send:" + str);
        }
    }

    /**
     * Tells the server which job number to bind and which one to unbind, using the id cached from
     * the last bind. When no user is logged in it sends nothing.
     */
    public void bindAndUn() {
        try {

            String befor = (String) JnCache.getCache(this, ACEConstant.ACE_DATASOCKET_BINDACCOUNTID);
            String now = null;
            try {
                now = FTokenUtils.getToken(this, false).getJob_number();
            } catch (NeedLoginException e) {
                return;
            }
            // An empty unbind means there is nothing to release. Example: cached "A" and current
            // "B" send {"bind":"B","unbind":"A"}; a later open with "B" still logged in sends
            // unbind "".
            if (ToolUtils.isNull(befor) || now.equals(befor)) {
                befor = "";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bind", now);
            jsonObject.put("unbind", befor);
            sendCommAction("bindAndUn", jsonObject);
            // Caches the id only after the command went out, so the next open unbinds this account
            // if the user has changed.
            JnCache.saveCache(this, ACEConstant.ACE_DATASOCKET_BINDACCOUNTID, now);
            Log.i(TAG, "bindAndUn: " + jsonObject.toJSONString());
        } catch (Exception e) {
        }
    }

    /**
     * 通过key给value加密
     *
     * @param value 字符串
     * @param lkey  为true时使用默认密钥，否则使用登录用户的密钥
     * @return String
     */
    public static String EncryptionValue(String value, boolean lkey) {

        // Uses the fixed socket key unless lkey is false and a token exists. Without a login, the
        // fixed key stays in use.
        String key = "YOUR_SOCKET_KEY";
        if (lkey == false) {
            try {
                key = FTokenUtils.getToken(MyApplication.getApp(), false).getKey();
            } catch (NeedLoginException e) {
            }
        }
        try {

            // Zips the text, splices the key into the zipped result after its first key-length
            // characters (or appends it if the result is shorter), and zips again.
            String str = StrZipUtil.zip(value);
            int index = 0;
            if (str.length() < key.length()) {
                str = StrZipUtil.zip(str + key);
            } else {
                String str1 = str.substring(0, key.length());
                String str2 = str.substring(key.length());
                str = StrZipUtil.zip(str1 + key + str2);

            }
            if (key.length() > str.length()) {
                index = str.length();
            } else {
                index = key.length();
            }

            // Rotates everything but the last two characters left by min(key length, length) - 2.
            // Example: "abcdefghij" with index 4 becomes "efgh" + "abcd" + "ij" = "efghabcdij".
            index = index - 2;
            String newstr = str.substring(index, str.length() - 2) + str.substring(0, index) + str.substring(str.length() - 2);
            Log.i(TAG, "SOCKET加密，原文：[" + value + "],密文：[" + newstr + "]");
            str = newstr;
            value = str;
        } catch (Exception e) {
            // On any failure, such as a zipped string shorter than two characters, the original
            // plain value is returned.
            e.printStackTrace();
            Log.i(TAG, "SOCKET加密失败，原因：[" + e.getMessage() + "]");
        }
        return value;
    }

    /**
     * 通过key给value解密，非密文原样返回，解密失败返回空字符串
     */
    public static String DecipheringValue(String value, String key) {
        // Undoes EncryptionValue's rotation with index = min(key length, length). Example:
        // "efghabcdij" with a 6-character key gives "abcd" + "efgh" + "ij" = "abcdefghij". It then
        // unzips, removes every copy of the key, and unzips again.
        if (BaseRXNetApi.isBase64(value)) {
            try {
                String str = null;
                int index = 0;
                if (key.length() > value.length()) {
                    index = value.length();
                } else {
                    index = key.length();
                }
                String newstr = value.substring(value.length() - index, value.length() - 2) + value.substring(0, value.length() - index) + value.substring(value.length() - 2);
                str = StrZipUtil.unzip(newstr);

                // An empty result from either unzip counts as failure, and the catch turns it into
                // an empty string.
                if (ToolUtils.isNull(str)) {
                    throw new Exception();
                }
                str = str.replace(key, "");
                str = StrZipUtil.unzip(str);
                if (ToolUtils.isNull(str)) {
                    throw new Exception();
                }
                Log.i(TAG, "SOCKET解密，原文：[" + value + "],密文：[" + str + "]");
                value = str;
            } catch (Exception e) {
                value = "";
            }
        } else {
            Log.i(TAG, "SOCKET非密文，不需要解密");
        }
        return value;
    }


    /**
     * Creates a keyguard lock object and a dim-screen wake lock with ACQUIRE_CAUSES_WAKEUP.
     * Acquiring the wake lock switches the screen on, and it is released right after.
     */
    public void wakeUpAndUnlock(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        //点亮屏幕
        wl.acquire();
        //释放
        wl.release();
    }
}
