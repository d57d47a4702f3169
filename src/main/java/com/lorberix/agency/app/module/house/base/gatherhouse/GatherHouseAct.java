/*
 * Lets the user paste a shared listing link, loads it in a WebView and runs a script taken from
 * the cached SpiderBean to pull listing data out of the page. The script's result is parsed into a
 * GatherHouseRentBean, and its community name goes to the presenter. The presenter's matching list
 * comes back through setXiaoQuList, which opens ClewTransformHouseAct with the bean and the first
 * community's id. The SpiderBean lives in JnCache under "spider", which the presenter fills. A
 * loading view shown on click stays up until a failure path or setXiaoQuList hides it.
 */
package com.lorberix.agency.app.module.house.base.gatherhouse;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.house.base.sell_rent.FangYuanEntity;
import com.lorberix.agency.common.bean.SpiderBean;
import com.lorberix.agency.views.my.PasteEditText;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.JnCache;
import framework.mvp1.base.util.LoadingUtils;
import framework.mvp1.base.util.T;

import java.util.List;

public class GatherHouseAct extends MvpAct<GatherHouseView, GatherHouseModel, GatherHousePresenter> implements GatherHouseView {

    @BindView(R.id.et_link)
    PasteEditText etLink;
    @BindView(R.id.tv_get_article)
    TextView tvGetArticle;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Set by the paste callback so afterTextChanged rewrites the text only after a paste, not
     * after typing.
     */
    private boolean isClickPaste;
    private String url;
    /**
     * Host substring that a link must contain, both for the paste extraction and for the click
     * handler to load it.
     */
    private String anjike = "m.anjuke.com";
    private SpiderBean spiderBean;
    /**
     * True from each click until the first onPageFinished, so the script runs once per load even
     * if more pages finish afterwards.
     */
    private boolean isFirst = true;
    /**
     * Holds the scraped data between the script callback and setXiaoQuList, which puts it in the
     * next screen's bundle.
     */
    private GatherHouseRentBean rentBean;

    @Override
    public int setR_Layout() {
        return R.layout.act_gather_house;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(-1);
    }

    @Override
    public void viewInitialization() {

        // When the cache is empty, the fetch below only saves to the cache and leaves this field
        // null, so the click handler rereads the cache.
        spiderBean = (SpiderBean) JnCache.getCache(this, "spider");
        if (spiderBean == null) {
            presenter.getSpiderBean();
        }

        setBackPress();
        setTitle("房源采集");
        // Must run before the webview lines below, which use the bound field.
        ButterKnife.bind(this);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setDomStorageEnabled(true);
        // JavaScript must stay on for evaluateJavascript to run the scraping script; network
        // images are blocked on the next line.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setVerticalScrollBarEnabled(false);

        etLink.setOnPasteCallback(new PasteEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                isClickPaste = true;
            }
        });

        etLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isClickPaste) {
                    // Cleared before the setText below, because setText fires this watcher again;
                    // that second call then falls through and does nothing.
                    isClickPaste = false;
                    String editable = etLink.getEditableText().toString();
                    if (editable.contains(anjike)) {
                        // Cut the link out of the shared text; keep the pasted text if no such link is found
                        String text = s.toString();
                        int start = text.indexOf("http");
                        int end = text.indexOf("copylink");
                        // indexOf gives -1 when a part is missing, so this test also rejects a
                        // missing "http", a missing "copylink", or a marker that comes before the
                        // link.
                        if (start >= 0 && end >= start) {
                            url = text.substring(start, end + 8);
                        } else {
                            url = editable;
                        }
                    } else {
                        url = editable;
                    }
                    etLink.setText(url);
                }

            }
        });

        tvGetArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reread here because getSpiderBean may have filled the cache after
                // viewInitialization; if the cache is still empty the click does nothing.
                spiderBean = (SpiderBean) JnCache.getCache(GatherHouseAct.this.getMContext(), "spider");
                if (spiderBean != null) {
                    url = etLink.getText().toString();
                    if (!TextUtils.isEmpty(url) && url.contains(anjike)) {
                        // Rearms the one-time script run for this load.
                        isFirst = true;
                        LoadingUtils.getLoadingUtils().showLoadingView(GatherHouseAct.this);
                        webview.loadUrl(url);
                    } else {
                        T.showShort(GatherHouseAct.this.getMContext(), "请复制正确的采集链接");
                    }
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This url is the finished page's address and shadows the field; "rent" in it
                // picks the rent script, and any other address gets the sale script.
                if (url.contains("rent")) {
                    if (isFirst) {
                        // The script text comes from the SpiderBean fetched by the presenter; the
                        // results of both scripts are parsed into the same GatherHouseRentBean
                        // type.
                        webview.evaluateJavascript("javascript:" + spiderBean.getAnjukeRent(), new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                try {
                                    // An empty result, an empty community name or any parse
                                    // exception each end in the same toast and hide the loading
                                    // view; only the success path leaves it for setXiaoQuList to
                                    // hide.
                                    if (TextUtils.isEmpty(value)) {
                                        T.showShort(GatherHouseAct.this, "采集失败");
                                        LoadingUtils.getLoadingUtils().hideLoadingView(GatherHouseAct.this);
                                    } else {
                                        rentBean = (GatherHouseRentBean) GatherHouseRentBean.fromJSONAuto(value, GatherHouseRentBean.class);
                                        if (TextUtils.isEmpty(rentBean.getCommunityName())) {
                                            T.showShort(GatherHouseAct.this, "采集失败");
                                            LoadingUtils.getLoadingUtils().hideLoadingView(GatherHouseAct.this);
                                        } else {
                                            presenter.getXiaoQuList(rentBean.getCommunityName());
                                        }
                                    }
                                } catch (Exception e) {
                                    LoadingUtils.getLoadingUtils().hideLoadingView(GatherHouseAct.this);
                                    T.showShort(GatherHouseAct.this, "采集失败");
                                }
                            }
                        });
                    }
                    // Cleared whether or not the script ran, so later onPageFinished calls for
                    // this load skip it.
                    isFirst = false;
                } else {
                    if (isFirst) {
                        // Same flow as the rent branch, using the sale script.
                        webview.evaluateJavascript("javascript:" + spiderBean.getAnjukeSale(), new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                try {
                                    if (TextUtils.isEmpty(value)) {
                                        T.showShort(GatherHouseAct.this, "采集失败");
                                        LoadingUtils.getLoadingUtils().hideLoadingView(GatherHouseAct.this);
                                    } else {
                                        rentBean = (GatherHouseRentBean) GatherHouseRentBean.fromJSONAuto(value, GatherHouseRentBean.class);
                                        if (TextUtils.isEmpty(rentBean.getCommunityName())) {
                                            T.showShort(GatherHouseAct.this, "采集失败");
                                            LoadingUtils.getLoadingUtils().hideLoadingView(GatherHouseAct.this);
                                        } else {
                                            presenter.getXiaoQuList(rentBean.getCommunityName());
                                        }
                                    }
                                } catch (Exception e) {
                                    LoadingUtils.getLoadingUtils().hideLoadingView(GatherHouseAct.this);
                                    T.showShort(GatherHouseAct.this, "采集失败");
                                }
                            }
                        });
                    }
                    isFirst = false;
                }
                super.onPageFinished(view, url);
            }
        });


    }

    @Override
    public void setXiaoQuList(List<FangYuanEntity.CommunityInformationBean> datas) {
        // A null or empty list leaves the user on this screen with a toast.
        if (datas == null || datas.size() == 0) {
            T.showShort(this, "找不到该小区");
        } else {
            Bundle bundle = new Bundle();
            // Uses the field holding the entered link, not the finished page's address: "1" for a
            // link containing "rent", "2" otherwise.
            if (url.contains("rent")) {
                bundle.putString("type", "1");
            } else {
                bundle.putString("type", "2");
            }
            bundle.putSerializable("bean", rentBean);
            // Only the first matching community is passed on.
            bundle.putString("CommunityId", datas.get(0).getId());
            gotoActivity(ClewTransformHouseAct.class, true, bundle);
        }
        // Runs on both branches, ending the loading view shown on click.
        LoadingUtils.getLoadingUtils().hideLoadingView(GatherHouseAct.this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public GatherHousePresenter initPresenter() {
        return new GatherHousePresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

}
