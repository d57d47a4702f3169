/*
 * Keeps one shared WebView that hosts the board's H5 app and bridges calls between native code and
 * its JavaScript in both directions. initFAZH5Web writes token cookies for a timestamped page URL,
 * creates the view on first use, loads the page and installs its clients. addWebView moves that
 * same view into whichever container asks for it. Calls into the page go through loadPage,
 * backPage and invoke, which build receiveAppMessages or FAZApp_ script lines. Calls out of the
 * page arrive on FazJavascriptInterface, which sets the shared isReady flag or posts H5Event codes
 * on the default EventBus.
 */
package com.lorberix.agency.app.module.home.kanban;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.lorberix.agency.app.MyApplication;
import com.lorberix.agency.common.bean.FToken;
import com.lorberix.agency.common.eventbus.CEvens;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import framework.mvp1.base.net.NET_URL;
import framework.mvp1.base.util.CachePathUtil;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 看板WebView加载工具类
 */
public class KanBanWebViewUtils {
    public static final String TAG = "kanBanWen";

    /**
     * Single instance, created lazily by initWebView and reused by every container; held
     * statically, so it stays alive between fragment visits.
     */
    public static WebView kanBanWebView;
    /**
     * Set to true only by the page's onLaunch bridge call and never reset here; loadPage holds
     * back route messages until it is true.
     */
    public static boolean isReady = false;//H5小程序页面是否已就绪
    /**
     * Subdirectory under the app cache path that fetchOfflineResources lists, e.g. "/kanBanWenH5"
     * where the separator is '/'.
     */
    public static final String H5CachePath = File.separator + "kanBanWenH5";
    /**
     * Pending file-chooser callback saved by onShowFileChooser; whoever handles event code -7 is
     * expected to answer it with the chosen Uris.
     */
    public static ValueCallback<Uri[]> mUploadCallbackAboveL;


    /**
     * Turns on JavaScript and DOM storage and blocks network images until onPageFinished lifts the
     * block, so text renders first. The bridge is exposed to the page as window.android.
     * enableSlowWholeDocumentDraw has to run before any WebView is created, which is why it comes
     * first.
     */
    private static void initWebView(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            android.webkit.WebView.enableSlowWholeDocumentDraw();
        }

        kanBanWebView = new WebView(context);
        kanBanWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 设置 缓存模式
        kanBanWebView.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        kanBanWebView.getSettings().setJavaScriptEnabled(true);
        kanBanWebView.getSettings().setBlockNetworkImage(true);
        kanBanWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        kanBanWebView.getSettings().setUseWideViewPort(true);
        kanBanWebView.setVerticalScrollBarEnabled(false);
        kanBanWebView.addJavascriptInterface(new FazJavascriptInterface(), "android");
        WebView.setWebContentsDebuggingEnabled(false);
        Log.i(TAG, "aasdasdasd");
    }

    /**
     * Holds the file names found in the H5 cache directory; being a set, a repeated scan adds no
     * duplicates.
     */
    private static final Set<String> offlineResources = new HashSet<>();//离线资源集合

    /**
     * File.list returns null when the path is not a readable directory, so nothing is added then;
     * any exception is only printed.
     */
    private void fetchOfflineResources() {
        try {
            File h5File = CachePathUtil.getCachePathFile(H5CachePath);
            String[] files = h5File.list();
            if (files != null) Collections.addAll(offlineResources, files);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * <p>
     * COOKIE对象
     */
    public static class CookieStr {
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public CookieStr(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * 同步一下cookie
     */
    public static void syncCookie(final Context context, String url, List<CookieStr> cookies) {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(context);
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Removes the cookies of every site, not only url, before the new pairs are set.
            cookieManager.removeAllCookie();
            StringBuffer cookiesBuffer = new StringBuffer();
            for (CookieStr cookiestr : cookies) {
                String name = cookiestr.getName();
                String value = cookiestr.getValue();
                if (!ToolUtils.isNull(name) && !ToolUtils.isNull(value)) {
                    cookiesBuffer.append(name + "=");
                    cookiesBuffer.append(value + ";");
                }
            }
            String[] cookiestrs = cookiesBuffer.toString().split(";");
            for (int i = 0; i < cookiestrs.length; i++) {
                cookieManager.setCookie(url, cookiestrs[i]); // 逐条同步
            }
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
            } else {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        CookieManager.getInstance().flush();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * <p>
     * 初始化看板H5
     */
    public static void initFAZH5Web(final Context context) {
        String url = NET_URL.getInstance().getWapBaseUrl("?t=" + System.currentTimeMillis());//使用时间戳刷新页面
        List<CookieStr> cookies = new ArrayList<>();
        try {
            FToken token = FTokenUtils.getToken(context, false);
            cookies.add(new CookieStr("Token", token.getToken()));
            cookies.add(new CookieStr("k", token.getKey()));
        } catch (Exception e) {
        }
        cookies.add(new CookieStr("url", NET_URL.getInstance().getBaseUrl()));  // 后端域名
        cookies.add(new CookieStr("App", "android"));
        syncCookie(context, url, cookies);
        // The view can be created here as well, because loadPage may reach this before any
        // container has called addWebView.
        if (kanBanWebView == null) {
            initWebView(context);
        }
        kanBanWebView.loadUrl(url);


        kanBanWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.i(TAG, "onJsAlert(" + url + "," + message + ")");
                // The alert is confirmed at once and only logged, so no dialog appears and the
                // page's script carries on.
                result.confirm();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = "onConsoleMessage([" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + "))";
                Log.i(TAG, message);
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }

                mUploadCallbackAboveL = callback;
                EventBus.getDefault().post(new CEvens.H5Event(-7, ""));
                return true;
            }

            // The older two-argument and three-argument hooks both route to the one-argument
            // overload, whose body is empty.
            public void openFileChooser(ValueCallback<Uri> uploadCallback, String acceptType) {
                openFileChooser(uploadCallback);
                Log.e("点击", "3");
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadCallback, String acceptType, String capture) {
                openFileChooser(uploadCallback);
                Log.e("点击", "4");
            }

            public void openFileChooser(ValueCallback<Uri> uploadCallback) {
            }
        });
        kanBanWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.getSettings().setBlockNetworkImage(false);
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

    }

    /**
     * Creates the view if needed and detaches it from any previous parent before filling viewGroup
     * with it, since adding a view that already has a parent throws IllegalStateException.
     * removeAllViews clears every child of the old parent, not only this view.
     */
    public static void addWebView(Context context, ViewGroup viewGroup) {
        if (kanBanWebView == null) {
            initWebView(context);
        }
        if (kanBanWebView.getParent() != null) {
            ((ViewGroup) kanBanWebView.getParent()).removeAllViews();
        }
        viewGroup.addView(kanBanWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * <p>
     * 加载H5界面
     */
    public static void loadPage(final String params) {
        // Until the page reports onLaunch, this reloads it once and checks again every 3 seconds
        // without reloading. new Handler() uses the caller's Looper, so this must be called on
        // a Looper thread.
        if (!isReady) {
            // Each call made while the page is not ready reloads the page and starts its own poll,
            // so several early calls each reload once and each later delivers its own params.
            initFAZH5Web(MyApplication.getApp());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isReady) {
                        loadPage(params);
                    } else {
                        new Handler().postDelayed(this, 3000);
                    }
                }
            }, 3000);
            return;
        }
        if (kanBanWebView != null) {
            Log.i(TAG, "javascript:receiveAppMessages('route'," + params + ")");
            // params is spliced into the script unchanged and so must already be a JavaScript
            // expression: params {"a":1} runs receiveAppMessages('route',{"a":1}). The callback
            // only logs the script's result.
            kanBanWebView.evaluateJavascript("javascript:receiveAppMessages('route'," + params + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.i(TAG, value);
                }
            });
        }
    }

    /**
     * <p>
     * 退出H5小程序
     */
    public static void backPage(final String params) {
        if (kanBanWebView != null) {
            Log.i(TAG, "javascript:receiveAppMessages('back'," + params + ")");
            kanBanWebView.loadUrl("javascript:receiveAppMessages('back'," + params + ")");
        }
    }

    /**
     * <p>
     * 调用H5接口
     */
    public static void invoke(final String funName, String params) {
        if (kanBanWebView != null) {
            String jsLine = "javascript:FAZApp_" + funName + "(" + params + ")";
            Log.i(TAG, jsLine);
            kanBanWebView.evaluateJavascript(jsLine, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.i(TAG, value);
                }
            });
        }
    }

    /**
     * Methods the page calls as window.android.name(string). Bridge methods run on a WebView
     * background thread, not the main thread, so EventBus subscribers receive these events on that
     * thread unless they choose another thread mode.
     */
    public static class FazJavascriptInterface {

        @JavascriptInterface
        public void onLaunch(String r) {
            Log.i(TAG, "onLaunch(" + r + ")");//响应H5已就绪
            isReady = true;
        }

        /**
         * Each method from here on posts an H5Event carrying the page's raw string with a fixed
         * code: pageOnLoad -1, onNavigationBarButtonTap 0, setNavbar 1, quit -2, navigateTo 2,
         * showToast -3, login -4, share -5.
         */
        @JavascriptInterface
        public void pageOnLoad(String r) {
            Log.i(TAG, "pageOnLoad(" + r + ")");//H5通知当前已加载页面
            EventBus.getDefault().post(new CEvens.H5Event(-1, r));
        }

        @JavascriptInterface
        public void onNavigationBarButtonTap(String r) {
            Log.i(TAG, "onNavigationBarButtonTap(" + r + ")");//标题栏右键事件
            EventBus.getDefault().post(new CEvens.H5Event(0, r));
        }

        @JavascriptInterface
        public void setNavbar(String r) {
            Log.i(TAG, "setNavbar(" + r + ")");//H5小程序通知原生设置导航栏
            EventBus.getDefault().post(new CEvens.H5Event(1, r));
        }

        @JavascriptInterface
        public void quit(String r) {
            Log.i(TAG, "quit(" + r + ")");//退出H5小程序
            EventBus.getDefault().post(new CEvens.H5Event(-2, r));
        }

        @JavascriptInterface
        public void navigateTo(String r) {
            Log.i(TAG, "navigateTo(" + r + ")");//H5小程序跳转事件
            EventBus.getDefault().post(new CEvens.H5Event(2, r));
        }

        @JavascriptInterface
        public void showToast(String r) {
            Log.i(TAG, "showToast(" + r + ")");//H5显示原生Toast信息请求
            EventBus.getDefault().post(new CEvens.H5Event(-3, r));
        }

        @JavascriptInterface
        public void login(String r) {
            Log.i(TAG, "login(" + r + ")");//H5请求原生登录事件
            EventBus.getDefault().post(new CEvens.H5Event(-4, r));
        }

        @JavascriptInterface
        public void share(String r) {
            EventBus.getDefault().post(new CEvens.H5Event(-5, r));
        }
    }

}
