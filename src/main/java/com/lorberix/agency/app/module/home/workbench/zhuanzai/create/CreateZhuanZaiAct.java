/*
 * Shows a screen for publishing an article from a ZhuanZaiBean passed in the intent under
 * "createbean": the article HTML is rendered in a WebView with its images stretched to full width,
 * the logo and source are displayed, and title and content are copied into the presenter's shared
 * request. Tapping the image area lets the user take or pick one picture, which is cropped to 1:1,
 * uploaded at once through the presenter and then shown via setLogoImg. Tapping publish copies the
 * edited source into the request and, depending on netWork, either re-uploads the bean's original
 * logo before posting or posts straight away.
 */
package com.lorberix.agency.app.module.home.workbench.zhuanzai.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.workbench.zhuanzai.ZhuanZaiBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pedaily.yc.ycdialoglib.selectDialog.CustomSelectDialog;
import com.tencent.smtt.sdk.WebView;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.CachePathUtil;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ToolUtils;
import framework.mvp1.pics.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CreateZhuanZaiAct extends MvpAct<CreateZhuanZaiView, CreateZhuanZaiModel, CreateZhuanZaiPresenter> implements CreateZhuanZaiView{

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_laiyuan)
    EditText tvLaiyuan;

    private ZhuanZaiBean zhuanZaiBean;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * True while the logo to publish is still the bean's original one, which the presenter treats
     * as a URL that must be downloaded and uploaded again before posting; false when the bean had
     * no logo or once the user picked a local image, whose upload already stored the server path
     * in the request.
     */
    private boolean netWork;

    @Override
    public int setR_Layout() {
        return R.layout.act_create_zhuanzai;
    }

    @Override
    public CreateZhuanZaiPresenter initPresenter() {
        return new CreateZhuanZaiPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        // The extra must be present, because a missing one yields null and the next line
        // dereferences it.
        zhuanZaiBean = (ZhuanZaiBean) getIntent().getSerializableExtra("createbean");
        // An empty or null logo leaves nothing to re-upload, so publishing goes straight to
        // posting.
        if (TextUtils.isEmpty(zhuanZaiBean.getLogo())){
            netWork = false;
        }else {
            netWork = true;
        }
    }

    @Override
    public void viewInitialization() {
        // Binding must come before any view field is used below; it also attaches the click
        // handlers that route to onClick.
        ButterKnife.bind(this);
        setBackPress();
        setTitle("写文章");
        // This method reads zhuanZaiBean, so it relies on baseInitialization having run first.
        GlideUtils.loadImage(this, zhuanZaiBean.getLogo(), ivLogo, R.mipmap.ic_fangyuan_noimg2);
        tvLaiyuan.setText(zhuanZaiBean.getSource());
        // Title and content go into the request now, while source is read only at publish time
        // because the user can still edit it.
        presenter.req.content = zhuanZaiBean.getContent();
        presenter.req.title = zhuanZaiBean.getTitle();
        // The content passes through getNewContent first so its images fit the view width; there
        // is no base URL.
        webview.loadDataWithBaseURL(null,getNewContent(zhuanZaiBean.getContent()),"text/html", "utf-8", null);
    }

    /**
     * Parses the HTML with Jsoup, sets width="100%" and height="auto" on every img element and
     * serializes the whole document, so <img src="a.png"> comes back as <img src="a.png"
     * width="100%" height="auto"> inside the html and body wrappers Jsoup adds. Any exception
     * returns the input unchanged so the page still renders.
     */
    public static String getNewContent(String htmltext){
        try {
            Document doc= Jsoup.parse(htmltext);
            Elements elements=doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height","auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker launches return here; only a successful result with at least one item is
        // used, and only its first item.
        switch (requestCode){
            case PictureConfig.REQUEST_CAMERA:
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> localList = PictureSelector.obtainMultipleResult(data);
                    if (localList!=null&&localList.size()>0){
                        String path = null;
                        // Prefers the compressed file, then the cropped file, then the original
                        // path; if compression produced no path but cropping did, the cropped file
                        // is uploaded.
                        if (localList.get(0).getCompressPath() != null) {
                            path = localList.get(0).getCompressPath();
                        } else if (localList.get(0).getCutPath() != null) {
                            path = localList.get(0).getCutPath();
                        } else {
                            path = localList.get(0).getPath();
                        }
                        // Clearing netWork first means publishing will no longer re-upload the
                        // bean's original logo; the upload's success stores the new server path in
                        // the request.
                        netWork = false;
                        presenter.uploadImage(path, false);
                    }
                }
                break;
        }

    }

    @OnClick({R.id.rl_img, R.id.tv_fabu})
    public void onClick(View view) {
        // Both bound views land in this one handler, and the view id picks the action.
        switch (view.getId()){
            case R.id.rl_img:
                List<String> menuList = new ArrayList<>();
                menuList.add(getString(R.string.take_pictures));
                menuList.add(getString(R.string.type_select_album));
                ToolUtils.showDialog(getMContext(),new CustomSelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the first menu entry, the take-pictures item, and opens
                        // the camera; every other position opens the album.
                        if(position == 0){
                            // One camera capture, saved under the "pictre" cache folder, cropped
                            // 1:1 with a draggable frame and compressed; the result returns under
                            // CHOOSE_REQUEST.
                            PictureSelector.create(((Activity)getMContext()))
                                    .openCamera(PictureMimeType.ofAll())
                                    .theme(R.style.picture_default_style)
                                    .maxSelectNum(1)
                                    .minSelectNum(1)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .previewImage(true)
                                    .previewVideo(false)
                                    .enablePreviewAudio(false)
                                    .isCamera(true)   //必须设置true，才可调用默认相机
                                    .setOutputCameraPath(CachePathUtil.getCachePathFile("pictre").getPath())
                                    .enableCrop(true)
                                    .compress(true)
                                    .glideOverride(160,160)
                                    .withAspectRatio(1,1)
                                    .hideBottomControls(true)
                                    .isGif(false)
                                    .freeStyleCropEnabled(true)
                                    .circleDimmedLayer(false) // 是否圆形裁剪
                                    .showCropFrame(true)
                                    .showCropGrid(true)
                                    .openClickSound(false)
                                    .previewEggs(false)
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .forResult(PictureConfig.CHOOSE_REQUEST);

                        }else {
                            // Single-select image gallery with the same 1:1 crop and compression,
                            // also returning under CHOOSE_REQUEST.
                            PictureSelector.create(((Activity)getMContext()))
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCamera(true)//是否显示拍照按钮
                                    .isGif(false)
                                    .previewImage(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(true)
                                    .compress(true)
                                    .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                                    .circleDimmedLayer(false) // 是否圆形裁剪
                                    .withAspectRatio(1, 1)// 裁剪比例
                                    .showCropFrame(true)
                                    .showCropGrid(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);

                            // 结果在onActivityResult函数回调中处理
                        }
                    }
                },menuList);
                break;
            case R.id.tv_fabu:
                // The source is trimmed so leading or trailing spaces are not sent.
                presenter.req.source = tvLaiyuan.getText().toString().trim();
                // With netWork true the presenter downloads the original logo, uploads it and only
                // then posts; otherwise the post uses whatever logo path an earlier upload left in
                // the request.
                if(netWork){
                    presenter.uploadImage(zhuanZaiBean.getLogo(),true);
                }else {
                    presenter.postWenzhang();
                }
                break;
        }
    }

    @Override
    public void setLogoImg(String url) {
        Log.i("","");
        // The presenter calls this after a local upload succeeds, passing the URL the server
        // returned, so the user sees the uploaded picture.
        GlideUtils.loadImage(this,url,ivLogo,R.mipmap.ic_fangyuan_noimg2);
    }
}
