/*
 * Imports an article from a pasted link so it can be edited in CreateZhuanZaiAct. A SpiderBean
 * from the server, cached under the key spider, supplies a script. After the user submits a link
 * whose text contains one of the TT_DOMAIN hosts, the WebView loads it. shouldInterceptRequest
 * re-downloads any request whose path contains info/v2/ and keeps the body in articleJson.
 * onPageFinished then runs the script and merges its result with that JSON. isFirst and
 * articleJson are shared by the click handler, the intercept callback and the page callbacks. On
 * resume, clipboard text is offered as the link after a one-second delay.
 */
package com.lorberix.agency.app.module.home.workbench.zhuanzai;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.workbench.zhuanzai.create.CreateZhuanZaiAct;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.bean.SpiderBean;
import com.lorberix.agency.views.pop.PopTipsClipShareView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import framework.mvp1.base.f.BaseAct;
import framework.mvp1.base.f.BasePresent;
import framework.mvp1.base.net.BaseResponse;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.LoadingUtils;
import framework.mvp1.base.util.T;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ZhuanZaiAct extends BaseAct {


    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.tv_get_article)
    TextView tvGetArticle;
    @BindView(R.id.webview)
    WebView webview;
    private SpiderBean spiderBean;

    private PopTipsClipShareView popTipsClipShareView;
    private final String WX_DOMAIN = "https://mp.weixin.qq.com";
    private final String TT_DOMAIN = "www.toutiao.com";
    private final String TT_DOMAIN2 = "m.toutiao.com";
    private final String TT_DOMAIN3 = "m.toutiaocdn.com";
    private final String TT_DOMAIN4 = "m.toutiaocdn.cn";
    private boolean isFirst = true;
    private final Handler handler = new Handler();


    @Override
    public int setR_Layout() {
        return R.layout.act_zhuanzai;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(0xffffffff);
    }

    @Override
    public void viewInitialization() {
        // A cached SpiderBean avoids the network; otherwise it is fetched and cached on success.
        // Failures are ignored and leave spiderBean null, and in that case the submit button does
        // nothing.
        spiderBean = (SpiderBean) JnCache.getCache(this, "spider");
        if (spiderBean == null) {
            BasePresent.doStaticCommRequest(this, new REQ_Factory.GET_SPIDER_REQ(), false, false, new BasePresent.DoCommRequestInterface<BaseResponse, SpiderBean>() {

                @Override
                public void doStart() {

                }

                @Override
                public SpiderBean doMap(BaseResponse response) {
                    return (SpiderBean) SpiderBean.fromJSONAuto(response.datas, SpiderBean.class);
                }

                @Override
                public void onSuccess(SpiderBean bean) throws Exception {
                    spiderBean = bean;
                    JnCache.saveCache(ZhuanZaiAct.this, "spider", spiderBean);
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        }
        setBackPress();
        setTitle("转载文章");

        // Binding must come before the WebView and the button are used below, because those fields
        // stay null until ButterKnife assigns them.
        ButterKnife.bind(this);

        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setDomStorageEnabled(true);
        // JavaScript must stay enabled so that the script run in onPageFinished can return a
        // value.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setVerticalScrollBarEnabled(false);
        tvGetArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is stored in the url field before any check, so even a rejected
                // entry replaces the previous value.
                url = etLink.getText().toString().trim();
                if (spiderBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    T.showShort(ZhuanZaiAct.this, "请粘贴文章链接");
                    return;
                }

                // Each check is a plain substring test on the whole text, so the host may appear
                // anywhere, for example inside a query parameter or in shared text around the
                // link.
                if (!url.contains(TT_DOMAIN) && !url.contains(TT_DOMAIN2) && !url.contains(TT_DOMAIN3) && !url.contains(TT_DOMAIN4)) {
                    T.showShort(ZhuanZaiAct.this, "请输入正确链接");
                    return;
                }

                // Resetting isFirst lets onPageFinished run the script once for this submission;
                // the loading view stays up until the script callback hides it.
                isFirst = true;

                LoadingUtils.getLoadingUtils().showLoadingView(ZhuanZaiAct.this);
                webview.loadUrl(url);
            }
        });


        webview.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // 拦截文章详情接口，读取其返回的JSON
                if (webResourceRequest.getUrl().getPath().contains("info/v2/")) {
                    // For a matching request, the same URL is fetched a second time with
                    // HttpURLConnection (10 s connect and 40 s read timeouts) and the whole body
                    // is kept in articleJson. The WebView never receives this response, because
                    // the method still returns the superclass result, so the page loads its own
                    // copy.
                    final String url = webResourceRequest.getUrl().toString();
                    HttpURLConnection urlConnection = null;
                    try {
                        URL u = new URL(url);
                        urlConnection = (HttpURLConnection) u.openConnection();
                        urlConnection.setConnectTimeout(1000 * 10);
                        urlConnection.setReadTimeout(1000 * 40);
                        WebResourceResponse webResourceResponse = new WebResourceResponse("text/html", "utf-8", urlConnection.getInputStream());
                        InputStream content = webResourceResponse.getData();
                        StringBuilder sb = new StringBuilder();
                        // Lines are appended without separators; line breaks in JSON can only fall
                        // between tokens, so the parsed result is unchanged.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                        String line;
                        try {
                            while ((line = reader.readLine()) != null) {
                                sb.append(line);
                            }
                        } finally {
                            reader.close();
                        }
                        articleJson = sb.toString();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();

                    } catch (Exception e) {
                    } finally {
                        // The connection is closed whether or not the read succeeded; a failed
                        // read leaves articleJson as it was.
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The flag limits the script to the first onPageFinished call after each submit.
                if (isFirst) {
                    isFirst = false;
                    // spiderBean is non-null here because the click handler refuses to load a page
                    // without it.
                    webview.evaluateJavascript("javascript:" + spiderBean.getToutiao(), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            try {
                                // Both the script result and the intercepted JSON must be present;
                                // articleJson is filled only if the info/v2/ request finished
                                // before this callback.
                                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(articleJson)) {
                                    ZhuanZaiBean createbean = JSONObject.parseObject(value, ZhuanZaiBean.class);
                                    JSONObject jo1 = JSONObject.parseObject(articleJson);
                                    String data = jo1.getString("data");
                                    JSONObject jo2 = JSONObject.parseObject(data);

                                    String content = jo2.getString("content");
                                    // When the script supplies no source, the title and source
                                    // come from the data object of the intercepted JSON. Otherwise
                                    // the script's values are kept and only content is taken from
                                    // the JSON, so a script result with a source set keeps its own
                                    // title.
                                    if (TextUtils.isEmpty(createbean.getSource())) {
                                        createbean.setSource(jo2.getString("source"));
                                        createbean.setTitle(jo2.getString("title"));
                                        createbean.setContent(content);
                                    } else {
                                        createbean.setContent(content);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("createbean", createbean);

                                    gotoActivity(CreateZhuanZaiAct.class, false, bundle);

                                    // Clearing articleJson after use stops a later submission from
                                    // reusing this article if its own interception fails.
                                    articleJson = "";
                                } else {
                                    T.showShort(ZhuanZaiAct.this, "获取文章失败");
                                }

                            } catch (Exception e) {
                                T.showShort(ZhuanZaiAct.this, "获取文章失败");
                            }
                            // Hides the loading view on every path through this callback: success,
                            // the failure branch and any exception.
                            LoadingUtils.getLoadingUtils().hideLoadingView(ZhuanZaiAct.this);


                        }
                    });
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every navigation, including redirects, inside this
                // WebView.
                return false;
            }
        });

    }

    private String articleJson;
    /**
     * The click handler overwrites this before each load; the WebViewClient callbacks use their
     * own url parameters.
     */
    String url = " https://m.toutiao.com/is/ek7uM81/";

    @Override
    public void doBusiness() {
    }

    @Override
    public void doWakeUpBusiness() {
    }

    @Override
    public void doReleaseSomething() {

    }

    /**
     * Setting the current clip again and then calling setText(null) leaves the clipboard with no
     * text, so the check in onResume returns before showing the prompt again for the same content.
     * Exceptions from the clipboard service are ignored.
     */
    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                ClipData clip = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(clip);
                clipboardManager.setText(null);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onPause() {
        // Removing pending callbacks stops the delayed clipboard prompt from firing after the
        // screen is left.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume schedules one check after 1000 ms. The check reads only the first clip item
        // and returns when there is no clip, when the item's toString contains NULL, or when the
        // item has no text.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取剪贴板管理器
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (!clipboardManager.hasPrimaryClip()) return;
                //获取ClipData
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData == null) return;
                //从ClipData中获取ClipData.Item
                ClipData.Item item = clipData.getItemAt(0);
                if (item.toString().contains("NULL")) {
                    return;
                }
                if (item.getText() == null) {
                    return;
                }
                // The popup is built once and reused. Both choices clear the clipboard, and
                // agreeing also copies the offered text into the link field without submitting it.
                if (popTipsClipShareView == null) {
                    popTipsClipShareView = new PopTipsClipShareView(ZhuanZaiAct.this, new PopTipsClipShareView.ISelectUpdate() {
                        @Override
                        public void agree(String content) {
                            etLink.setText(content);
                            clearClipboard();

                        }

                        @Override
                        public void disagree() {
                            clearClipboard();
                        }
                    });
                }

                // Any clipboard text is offered, not only links with the accepted hosts; the host
                // check happens only on submit.
                popTipsClipShareView.showPop(etLink, item.getText().toString());
            }
        }, 1000);
    }
}
