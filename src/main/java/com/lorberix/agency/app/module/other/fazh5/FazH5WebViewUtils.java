package com.lorberix.agency.app.module.other.fazh5;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.lorberix.agency.app.module.home.kanban.KanBanWebViewUtils;
import com.lorberix.agency.common.bean.FToken;
import com.lorberix.agency.common.eventbus.CEvens;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import framework.mvp1.base.net.NET_URL;
import framework.mvp1.base.util.FTokenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The WebView of the H5 app shown by FazH5WebAct. One WebView holds the H5 app for every
 * FazH5WebAct screen: each screen adds it to its own container, pages are opened in it by a
 * "route" message and left by a "back" message, and the page talks back through the "android"
 * bridge as CEvens.H5Event events.
 */
public class FazH5WebViewUtils {
    public static final String TAG = "fazH5Web";

    public static WebView fazWebView;
    /**
     * The WebView's context; its base is the screen that shows the WebView.
     */
    private static MutableContextWrapper webContext;
    /**
     * Set to true by onLaunch, which the H5 app calls through the bridge once it is ready.
     */
    public static boolean isReady = false;
    /**
     * The page's pending file-chooser callback; FazH5WebAct answers it with the picked file.
     */
    public static ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * The WebView lives longer than any one screen, so it is built on a wrapper whose base context
     * is switched to the screen that shows it.
     */
    private static void initWebView(Context context) {
        webContext = new MutableContextWrapper(context.getApplicationContext());
        fazWebView = new WebView(webContext);
        fazWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        fazWebView.getSettings().setDomStorageEnabled(true);
        fazWebView.getSettings().setJavaScriptEnabled(true);
        fazWebView.getSettings().setUseWideViewPort(true);
        fazWebView.setVerticalScrollBarEnabled(false);
        fazWebView.addJavascriptInterface(new FazJavascriptInterface(), "android");
        fazWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                // A pending callback is answered with null before the new one is kept.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
                mUploadCallbackAboveL = callback;
                EventBus.getDefault().post(new CEvens.H5Event(-7, ""));
                return true;
            }
        });
        fazWebView.setWebViewClient(new WebViewClient());
        initFAZH5Web(context);
    }

    /**
     * Loads the H5 app with the login cookies (Token, k), the backend address (url) and App=android.
     */
    private static void initFAZH5Web(Context context) {
        String url = NET_URL.getInstance().getWapBaseUrl("?t=" + System.currentTimeMillis());
        List<KanBanWebViewUtils.CookieStr> cookies = new ArrayList<>();
        try {
            FToken token = FTokenUtils.getToken(context, false);
            cookies.add(new KanBanWebViewUtils.CookieStr("Token", token.getToken()));
            cookies.add(new KanBanWebViewUtils.CookieStr("k", token.getKey()));
        } catch (Exception e) {
        }
        cookies.add(new KanBanWebViewUtils.CookieStr("url", NET_URL.getInstance().getBaseUrl()));
        cookies.add(new KanBanWebViewUtils.CookieStr("App", "android"));
        KanBanWebViewUtils.syncCookie(context, url, cookies);
        fazWebView.loadUrl(url);
    }

    /**
     * Puts the WebView into viewGroup, taking it out of the screen that showed it before.
     */
    public static void addWebView(Activity activity, FrameLayout viewGroup) {
        if (fazWebView == null) {
            initWebView(activity);
        }
        webContext.setBaseContext(activity);
        if (fazWebView.getParent() != null) {
            ((ViewGroup) fazWebView.getParent()).removeView(fazWebView);
        }
        viewGroup.addView(fazWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Opens a page of the H5 app: params is the route object, e.g. {url:'/pages/x',params:{…}}.
     * Until the app has reported onLaunch, this retries every 3 seconds while the screen is open.
     */
    public static void loadPage(final Activity activity, final String params) {
        if (activity.isFinishing()) {
            return;
        }
        if (fazWebView == null) {
            initWebView(activity);
        }
        if (!isReady) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadPage(activity, params);
                }
            }, 3000);
            return;
        }
        Log.i(TAG, "javascript:receiveAppMessages('route'," + params + ")");
        fazWebView.evaluateJavascript("javascript:receiveAppMessages('route'," + params + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.i(TAG, "" + value);
            }
        });
    }

    /**
     * Tells the H5 app that the current page is left.
     */
    public static void backPage(String params) {
        if (fazWebView != null) {
            Log.i(TAG, "javascript:receiveAppMessages('back'," + params + ")");
            fazWebView.loadUrl("javascript:receiveAppMessages('back'," + params + ")");
        }
    }

    /**
     * Calls the page's function FAZApp_&lt;funName&gt;(params).
     */
    public static void invoke(String funName, String params) {
        if (fazWebView != null) {
            String jsLine = "javascript:FAZApp_" + funName + "(" + params + ")";
            Log.i(TAG, jsLine);
            fazWebView.evaluateJavascript(jsLine, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.i(TAG, "" + value);
                }
            });
        }
    }

    /**
     * The "android" bridge. It runs on the WebView's bridge thread, so each call is handed on as
     * a CEvens.H5Event whose code says which call arrived.
     */
    public static class FazJavascriptInterface {

        @JavascriptInterface
        public void onLaunch(String r) {
            isReady = true;
        }

        @JavascriptInterface
        public void pageOnLoad(String r) {
            EventBus.getDefault().post(new CEvens.H5Event(-1, r));
        }

        @JavascriptInterface
        public void onNavigationBarButtonTap(String r) {
            EventBus.getDefault().post(new CEvens.H5Event(0, r));
        }

        @JavascriptInterface
        public void setNavbar(String r) {
            EventBus.getDefault().post(new CEvens.H5Event(1, r));
        }

        @JavascriptInterface
        public void quit(String r) {
            EventBus.getDefault().post(new CEvens.H5Event(-2, r));
        }

        @JavascriptInterface
        public void navigateTo(String r) {
            EventBus.getDefault().post(new CEvens.H5Event(2, r));
        }

        @JavascriptInterface
        public void showToast(String r) {
            EventBus.getDefault().post(new CEvens.H5Event(-3, r));
        }

        @JavascriptInterface
        public void login(String r) {
            EventBus.getDefault().post(new CEvens.H5Event(-4, r));
        }

        @JavascriptInterface
        public void share(String r) {
            EventBus.getDefault().post(new CEvens.H5Event(-5, r));
        }
    }
}
