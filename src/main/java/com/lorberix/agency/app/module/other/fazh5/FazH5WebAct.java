/*
 * Hosts an H5 page inside an activity. startAct packs the URL, params, title and right-button text
 * into the intent, and baseInitialization reads them back. viewInitialization then sets up the
 * title bar, asks FazH5WebViewUtils to load the page and attaches its web view to fl_webcontent.
 * While the activity is resumed it is registered on EventBus, and handleH5Event turns numbered
 * H5Event codes into native actions: photo picking, sharing, login redirect, toasts, closing,
 * title updates and opening further pages. Picked photos return through onActivityResult into the
 * static upload callback on FazH5WebViewUtils, and the isFront, isNavigateTo and isSelect flags
 * carry state between these callbacks.
 */
package com.lorberix.agency.app.module.other.fazh5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.myself.login.LoginAct;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.eventbus.CEvens;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pedaily.yc.ycdialoglib.selectDialog.CustomSelectDialog;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.CachePathUtil;
import framework.mvp1.base.util.LoadingUtils;
import framework.mvp1.base.util.T;
import framework.mvp1.base.util.ToolUtils;
import framework.mvp1.base.util.WeChatUtil;
import framework.mvp1.pics.GlideEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FazH5WebAct extends MvpAct<IFazH5WebView, IFazH5WebModel, FazH5WebPresenter> implements IFazH5WebView {


    /**
     * Overload with empty params, so H5URLBean.toString yields the url-only form.
     */
    public static void startAct(Context context,String h5url, String title,String rightbtn) {
       startAct(context,h5url,"", title,rightbtn) ;
    }
    /**
     * The context must be an Activity, because the slide transition is applied through a cast
     * after startActivity has been called; H5URLBean travels as a Serializable extra and is read
     * back in baseInitialization.
     */
    public static void startAct(Context context,String h5url,String params, String title,String rightbtn) {
        Intent intent = new Intent(context, FazH5WebAct.class);
        intent.putExtra("H5URLBean", new H5URLBean(h5url,params));
        intent.putExtra("title", title);
        intent.putExtra("rightbtn", rightbtn);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    @Override
    public int setR_Layout() {
        return R.layout.act_fazh5web;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public FazH5WebPresenter initPresenter() {
        return new FazH5WebPresenter();
    }

    @BindView(R.id.fl_webcontent)
    FrameLayout fl_webcontent;
    /**
     * Filled from the intent in baseInitialization; title and rightbtn are later overwritten by
     * code 1 events.
     */
    private H5URLBean h5URLBean;
    private String title;
    private String rightbtn;
    /**
     * Must run before viewInitialization, which reads these three fields.
     */
    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        h5URLBean = (H5URLBean) getIntent().getSerializableExtra("H5URLBean");
        title = getIntent().getStringExtra("title");
        rightbtn = getIntent().getStringExtra("rightbtn");
    }

    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * The right button appears only when rightbtn is non-empty, and it gets a click listener only
     * once an event with code 0 arrives.
     */
    @Override
    public void viewInitialization() {
        setTitle(title);
        if(!ToolUtils.isNull(rightbtn)){
            tv_right.setText(rightbtn);
            tv_right.setVisibility(View.VISIBLE);
        }

        // The title-bar back button calls backPage with an empty value and then finishes, the same
        // backPage call onBackPressed makes.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FazH5WebViewUtils.backPage("");
                finish();
            }
        });
        // Loading is skipped when both url and params are empty, since toString then returns an
        // empty string; the web view is added to the container either way.
        if(!ToolUtils.isNull(h5URLBean.toString())){
            FazH5WebViewUtils.loadPage(this, h5URLBean.toString());
        }

        FazH5WebViewUtils.addWebView(this, fl_webcontent);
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

    /**
     * isNavigateTo is set by code 2 after starting another instance of this activity; isFront
     * mirrors the resumed state and gates handleH5Event.
     */
    private boolean isNavigateTo = false ;
    private boolean isFront = false ;
    @Override
    protected void onResume() {
        super.onResume();
        isFront = true ;
        // Registering here and unregistering in onPause means only the resumed instance
        // subscribes, so stacked instances in the background receive nothing.
        EventBus.getDefault().register(this);
        // The instance opened by code 2 called addWebView with its own container in
        // viewInitialization, so on return this one calls it again for fl_webcontent; clearing the
        // flag stops later resumes from repeating it.
        if(isNavigateTo){
            FazH5WebViewUtils.addWebView(this, fl_webcontent);
            isNavigateTo  = false ;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false ;
        EventBus.getDefault().unregister(this);
    }

    /**
     * isSelect records that the user picked a dialog item, so the dismiss listener leaves the
     * pending upload callback for onActivityResult to answer.
     */
    private boolean isSelect = false;
    /**
     * Triggered by code -7. Item 0 opens the camera and any other item opens the gallery, both
     * with a single selection and request code 188.
     */
    public void choosePhoto() {
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.take_pictures));
        data.add(getString(R.string.type_select_album));
        ToolUtils.showDialog(FazH5WebAct.this.getMContext(), new CustomSelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int positon, long l) {
                if (positon == 0) { //相机
                    isSelect = true;
                    // 单独拍照
                    PictureSelector.create((Activity) getMContext())
                            .openCamera(PictureMimeType.ofAll()) // 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                            .theme(R.style.picture_default_style) // 主题样式设置 具体参考 values/styles
                            .maxSelectNum(1)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .selectionMode(2) //多选 or 单选
                            .previewImage(true)// 是否可预览图片
                            .previewVideo(false)
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(true)
                            .setOutputCameraPath(CachePathUtil.getCachePathFile("pictre").getPath())// 自定义拍照保存路径
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                            .isGif(false)// 是否显示gif图片
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .openClickSound(false)// 是否开启点击声音
                            .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(188);//结果回调onActivityResult code

                } else {
                    // 相册
                    isSelect = true;
                    PictureSelector.create((Activity) getMContext())
                            .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                            .isCamera(true)// 是否显示拍照按钮
                            .isGif(false)// 是否显示gif图片
                            .previewImage(true)// 是否可预览图片
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .showCropFrame(true)// 是否显示裁剪矩形边框 非圆形裁剪时可选
                            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .forResult(188);//结果回调onActivityResult code

                }
            }
        }, data, new ToolUtils.OnDissmis() {
            // Dismissing without picking answers the pending upload callback with null and clears
            // it, so it is not left pending.
            @Override
            public void onDiss() {
                if (!isSelect) {
                    if (FazH5WebViewUtils.mUploadCallbackAboveL != null) {
                        FazH5WebViewUtils.mUploadCallbackAboveL.onReceiveValue(null);
                        FazH5WebViewUtils.mUploadCallbackAboveL = null;
                        isSelect = false;
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 comes from choosePhoto; 909 is accepted as well and handled the same way.
        if (requestCode == 188 || requestCode == 909) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // With RESULT_OK but an empty list, nothing is delivered and the callback stays as
                // it is.
                if (selectList != null && selectList.size() > 0) {
                    String path = null;
                    // Only the first item is used, matching the single selection set in
                    // choosePhoto; the compressed path wins over the cropped one, which wins over
                    // the original.
                    if (selectList.get(0).getCompressPath() != null) {
                        //这个优先，ispress的原因
                        path = selectList.get(0).getCompressPath();
                    } else if (selectList.get(0) != null && selectList.get(0).getCutPath() != null) {
                        //裁剪过的
                        path = selectList.get(0).getCutPath();

                    } else if (selectList.get(0) != null) {
                        path = selectList.get(0).getPath();
                    }
                    // The callback receives a one-element Uri array and is then cleared, so each
                    // chooser request is answered once.
                    Uri[] results = new Uri[]{Uri.parse(path)};
                    if (FazH5WebViewUtils.mUploadCallbackAboveL != null) {
                        FazH5WebViewUtils.mUploadCallbackAboveL.onReceiveValue(results);
                        FazH5WebViewUtils.mUploadCallbackAboveL = null;
                        isSelect = false;
                    }
                }
            } else {
                // Cancelled or failed picks answer the callback with null.
                if (FazH5WebViewUtils.mUploadCallbackAboveL != null) {
                    FazH5WebViewUtils.mUploadCallbackAboveL.onReceiveValue(null);
                    FazH5WebViewUtils.mUploadCallbackAboveL = null;
                    isSelect = false;
                }
            }
        }
    }


    /**
     * Runs on the main thread. Events arriving while not in front are logged and dropped, codes
     * without a case are ignored, and the JSON cases -3, 1 and 2 swallow parse errors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5Event(CEvens.H5Event event) {
        if (!isFront) {
            Log.i("fazwen",this.title+"拒绝"+event.what);
            return;
        }
        Log.i("fazwen",this.title+"执行"+event.what);
        switch (event.what) {
            case -7://拍照、相册选择弹窗
                choosePhoto();
                break;
            case -5: //H5用微信分享
                final String o = event.object;
                // The JSON is parsed on the io scheduler and shared on the main thread. A parse
                // error ends in onError, which logs it, so nothing is shared.
                Observable.just(o).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io()).map(new Func1<String, H5WeChatShareBean>() {
                    @Override
                    public H5WeChatShareBean call(String stringObjectMap) {

                        return (H5WeChatShareBean) H5WeChatShareBean.fromJSONAuto(o, H5WeChatShareBean.class);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<H5WeChatShareBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("fazwen", "H5 share failed", e);
                    }
                    @Override
                    public void onNext(H5WeChatShareBean h5WeChatShareBean) {
                        // The share record copies path, share_id and type from params and is
                        // handed to each WeChatUtil share call.
                        REQ_Factory.POST_SHARE_THIRDAPP_REQ POST_SHARE_THIRDAPP_REQ = new REQ_Factory.POST_SHARE_THIRDAPP_REQ();
                        POST_SHARE_THIRDAPP_REQ.path = h5WeChatShareBean.getParams().getPath();
                        POST_SHARE_THIRDAPP_REQ.share_id = h5WeChatShareBean.getParams().getShare_id();
                        POST_SHARE_THIRDAPP_REQ.type = h5WeChatShareBean.getParams().getType();
                        // Wechat passes 0 and Moment passes 1 as the first WeChatUtil argument;
                        // any other type does nothing.
                        switch (h5WeChatShareBean.getType()) {
                            case "Wechat":
                                // Empty data shares a web page built from url, title, desc and
                                // imgUrl. Otherwise data is split on commas and the second piece
                                // is Base64-decoded into a Bitmap, as with a data URI of the form
                                // data:image/png;base64,<payload>.
                                if(TextUtils.isEmpty(h5WeChatShareBean.getData())){
                                    WeChatUtil.getInstance(getMContext()).shareWebPageObject(0, getMContext(), h5WeChatShareBean.getUrl(), h5WeChatShareBean.getTitle(), h5WeChatShareBean.getDesc(), h5WeChatShareBean.getImgUrl(),POST_SHARE_THIRDAPP_REQ);
                                }else {
                                    byte[] bytes = Base64.decode(h5WeChatShareBean.getData().split(",")[1], Base64.DEFAULT);
                                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    WeChatUtil.getInstance(getMContext()).shareImageObject(0, getMContext(), decodeByteArray,POST_SHARE_THIRDAPP_REQ);
                                }
                                break;
                            case "Moment":
                                if(TextUtils.isEmpty(h5WeChatShareBean.getData())){
                                    WeChatUtil.getInstance(getMContext()).shareWebPageObject(1, getMContext(), h5WeChatShareBean.getUrl(), h5WeChatShareBean.getTitle(), h5WeChatShareBean.getDesc(), h5WeChatShareBean.getImgUrl(),POST_SHARE_THIRDAPP_REQ);
                                }else {
                                    byte[] bytes = Base64.decode(h5WeChatShareBean.getData().split(",")[1], Base64.DEFAULT);
                                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    WeChatUtil.getInstance(getMContext()).shareImageObject(1, getMContext(), decodeByteArray,POST_SHARE_THIRDAPP_REQ);
                                }
                                break;
                            // Local always decodes data, with no empty check, and saves the bitmap
                            // to the gallery with params.type as the extra argument.
                            case "Local":
                                byte[] bytes = Base64.decode(h5WeChatShareBean.getData().split(",")[1], Base64.DEFAULT);
                                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                ToolUtils.saveImageToGallery(getMContext(), decodeByteArray, h5WeChatShareBean.getParams().getType());
                                break;
                        }
                    }
                });
                break;
            // Calls backPage with an empty value, sends the close broadcast keyed by FazH5WebAct,
            // then opens LoginAct.
            case -4://token失效
                FazH5WebViewUtils.backPage("");
                sendBrocastCloseTragetAct("FazH5WebAct");
                gotoActivity(LoginAct.class);
                break;
            case -3://toast弹窗
                // Shows the JSON title field as a short toast; an empty title shows nothing.
                try {
                    JSONObject jsonObject = JSONObject.parseObject(event.object);
                    String title = jsonObject.getString("title");
                    if (!ToolUtils.isNull(title)) {
                        T.showShort(this, title);
                    }
                }catch (Exception e){
                }
                break;
            case -2: //h5 主动退出页面
                // Unlike the back button, this passes the event payload to backPage before
                // finishing.
                FazH5WebViewUtils.backPage(event.object);
                finish();
                break;
            case -1: //隐藏H5 loading
                LoadingUtils.getLoadingUtils().hideLoadingView(this);
                break;
            case 0: //h5 导航页右按钮
                // Each code 0 event replaces the listener, and a click sends that event's payload
                // to FazH5WebViewUtils.invoke with an empty second argument.
                if(tv_right!=null){
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FazH5WebViewUtils.invoke(event.object, "");
                        }
                    });
                }
                break;
            case 1: //h5 导航标题更新
                // A non-empty title replaces both the bar title and the stored title used in the
                // logs, while a missing or empty rightText hides the right button; e.g.
                // {"title":"Pay"} sets the title and hides the button.
                try {
                    JSONObject jsonObject = JSONObject.parseObject(event.object);
                    String title = jsonObject.getString("title");
                    rightbtn = jsonObject.getString("rightText");
                    if (!ToolUtils.isNull(title)) {
                        this.title = title;
                        setTitle(title);
                    }
                    if (!ToolUtils.isNull(rightbtn)) {
                        tv_right.setText(rightbtn);
                        tv_right.setVisibility(View.VISIBLE);
                    }else {
                        tv_right.setText(rightbtn);
                        tv_right.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                }
                break;
            case 2: //h5 开新页面
                // Opens a new instance of this activity with the payload's url and params and an
                // empty title and button text; isNavigateTo makes onResume reattach the web view
                // on return.
                try {
                    JSONObject jsonObject = JSONObject.parseObject(event.object);
                    String url = jsonObject.getString("url");
                    String params = jsonObject.getString("params");
                    startAct(this,url, params,"","");
                    isNavigateTo = true  ;
                }catch (Exception e){
                }
                break;


        }
    }


    /**
     * backPage runs after super.onBackPressed has started finishing the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FazH5WebViewUtils.backPage("");
    }
    /**
     * Removes the views added by addWebView from this container before teardown, then plays the
     * reverse slide.
     */
    @Override
    protected void onDestroy() {
        fl_webcontent.removeAllViews();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        super.onDestroy();
    }


    /**
     * 跳转url
     */
    public static class H5URLBean implements Serializable {

        /**
         * Serializable so that startAct can pass it as an intent extra.
         */
        public String url;
        public String params;
        public H5URLBean(String url, String params) {
            this.url = url;
            this.params = params;
        }

        /**
         * Builds a JavaScript-style object literal for loadPage: url is quoted and params is
         * inserted raw, so params must already be a literal. E.g. url a.html with params {"id":1}
         * gives {url:'a.html',params:{"id":1}}, url alone gives {url:'a.html'}, and both empty
         * give an empty string.
         */
        @Override
        public String toString() {
            if(!ToolUtils.isNull(params)){
                return  "{url:'" + url + "',params:" + params + "}";
            }
            if(!ToolUtils.isNull(url)){
                return "{url:'" + url + "'}";

            }
            return  "";
        }
    }
}
