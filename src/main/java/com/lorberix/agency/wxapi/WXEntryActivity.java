/*
 * Receives the result intent the WeChat SDK delivers to the app and turns it into a SendAuth.Resp.
 * On success it reads the response's transaction string as JSON. When the type is share, the data
 * object becomes a share request sent through BasePresent, and the activity stays open until that
 * request's callback finishes it. Every other outcome, including errors and unknown types, ends
 * the activity at once.
 */
package com.lorberix.agency.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;

/**
 * 微信登录分享回调
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取传递过来的Intent
        Intent intent = getIntent();
        Log.e("WXEntryActivity", "onCreate");
        // Both entry points share handleIntent, so a new intent delivered to a running instance is
        // processed the same way as the first one.
        handleIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("WXEntryActivity", "onNewIntent");
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // The response fields are read from the intent's extras.
        SendAuth.Resp sendAuthResp = new SendAuth.Resp(intent.getExtras());
        // 0 is the SDK's success code. Any other code skips all processing and goes straight to
        // finish.
        if (sendAuthResp.errCode == 0) {
            Log.e("WXEntryActivity", "handleIntent.errCode: " + sendAuthResp.errCode);
            Log.e("WXEntryActivity", "handleIntent.errStr: " + sendAuthResp.errStr);
            Log.e("WXEntryActivity", "handleIntent.openId: " + sendAuthResp.openId);
            // 授权码不写入日志
            Log.e("WXEntryActivity", "handleIntent.code: " + (sendAuthResp.code != null ? "<hidden>" : null));
            Log.e("WXEntryActivity", "handleIntent.transaction：" + sendAuthResp.transaction);// 携带的参数

            // 传递进来的参数回调给第三方应用，在这里是一个json字符串，需要解析出来，需要什么相应什么操作
            try {
                // The transaction is expected to be a JSON object with a type field and a data
                // field.
                JSONObject jsonObject = JSONObject.parseObject(sendAuthResp.transaction);
                if (jsonObject != null) {
                    String type = jsonObject.getString("type");
                    if (!ToolUtils.isNull(type)) {
                        switch (type) {
                            case "share": {
                                // Deserializes the data field into the share request. If that
                                // yields null, the case breaks and falls through to finish.
                                REQ_Factory.POST_SHARE_THIRDAPP_REQ thirdAppReq = jsonObject.getObject("data", REQ_Factory.POST_SHARE_THIRDAPP_REQ.class);
                                if (thirdAppReq != null) {
                                    BasePresent.doStaticCommRequest(this, thirdAppReq, false, false, new BasePresent.DoCommRequestInterface<BaseResponse, String>() {
                                        @Override
                                        public String doMap(BaseResponse response) {
                                            // The server message becomes the result handed to
                                            // onSuccess.
                                            return response.msg;
                                        }

                                        @Override
                                        public void onSuccess(String response) throws Exception {
                                            // Shows the message as a short toast, then closes the
                                            // activity.
                                            T.showShort(WXEntryActivity.this, response);
                                            finish();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // On failure the activity closes without showing any
                                            // message.
                                            finish();
                                        }

                                        @Override
                                        public void doStart() {

                                        }
                                    });
                                    // Returning here skips the finish below, leaving the closing
                                    // to the request callbacks.
                                    return;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Reached on every path except a dispatched share request, including non-zero error codes,
        // missing or unknown types, and exceptions caught above.
        finish();
    }
}
