/*
 * Profile ("myself") tab fragment that shows the user's avatar, name and store name, and opens the
 * screens and H5 pages reached from this tab. Each time the fragment resumes or wakes, it asks
 * MySelfPresenter for user info, and the presenter pushes the result back through setUserInfo.
 * Tapping the avatar offers camera or album. Either choice yields one image, cropped 1:1 and
 * compressed, which returns through onActivityResult and is passed to the presenter for upload.
 * The presenter can then show the new image through loadUserAvater.
 */
package com.lorberix.agency.app.module.myself.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.myself.base.model.IMySelfModel;
import com.lorberix.agency.app.module.myself.base.presenter.MySelfPresenter;
import com.lorberix.agency.app.module.myself.base.view.IMySelfView;
import com.lorberix.agency.app.module.myself.guanzhu.GuanzhuAct;
import com.lorberix.agency.app.module.myself.settting.base.SettingAct;
import com.lorberix.agency.app.module.other.EmptyAct;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;
import com.lorberix.agency.common.bean.FToken;
import com.lorberix.agency.common.bean.FUserInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pedaily.yc.ycdialoglib.selectDialog.CustomSelectDialog;

import framework.mvp1.base.exception.NeedLoginException;
import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.CachePathUtil;
import framework.mvp1.base.util.FTokenUtils;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.StatusBarUtils;
import framework.mvp1.base.util.ToolUtils;
import framework.mvp1.pics.GlideEngine;
import framework.mvp1.views.pop.PopSelectImageTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for MySelfPresenter, so the presenter updates this screen only through the
 * IMySelfView methods implemented below.
 */
public class MySelfFrag extends MvpFrag<IMySelfView, IMySelfModel, MySelfPresenter> implements IMySelfView {
    @BindView(R.id.iv_userlogo)
    ImageView iv_userlogo;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_mendian)
    TextView tv_mendian;
    @BindView(R.id.view_status_bar_place)
    View viewStatusBarPlace;
    @BindView(R.id.ll_tools)
    View ll_tools;
    @BindView(R.id.ll_calaction)
    View ll_calaction;

    private PopSelectImageTypeView popSelectImageTypeView;


    @Override
    public MySelfPresenter initPresenter() {
        return new MySelfPresenter();
    }

    @Override
    public void baseInitialization() {

    }


    @Override
    public int setR_Layout() {
        return R.layout.frag_myself;
    }

    /**
     * The placeholder view is stretched to the device's status bar height, so the rest of the
     * layout starts below the bar.
     */
    @Override
    public void viewInitialization() {

        ViewGroup.LayoutParams layoutParams = viewStatusBarPlace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        viewStatusBarPlace.setLayoutParams(layoutParams);
    }

    @Override
    public void doBusiness() {
    }

    /**
     * User info is reloaded on every resume, so changes made on screens opened from here
     * (settings, avatar upload) show when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getUserInfo();
    }

    /**
     * Waking the fragment triggers the same user-info request as onResume.
     */
    @Override
    public void onWakeBussiness() {
        presenter.getUserInfo();
    }

    /**
     * One handler serves every listed id, and the switch picks the destination from the clicked
     * view's id.
     */
    @OnClick({R.id.iv_toedit, R.id.ll_guanzhu, R.id.ll_setting, R.id.ll_tools, R.id.ll_tools2, R.id.ll_tools3, R.id.rl_tools4, R.id.iv_userlogo, R.id.ll_calaction, R.id.ll_fangjia_chaxun})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.ll_guanzhu:
                gotoActivity(GuanzhuAct.class);
                break;
            case R.id.ll_setting:
                gotoActivity(SettingAct.class);
                break;
            case R.id.ll_tools:
                EmptyAct.startAct(getMContext(), "我的积分");
                break;

            // getToken with true throws NeedLoginException when there is no login. The exception
            // is only printed, so nothing opens. With job number 1024 the page path becomes
            // "/pages/card/index/index?job_number=1024".
            case R.id.rl_tools4:
                try {
                    fToken = FTokenUtils.getToken(getMContext(), true);
                    FazH5WebAct.startAct(getMContext(), "/pages/card/index/index?job_number=" + fToken.getJob_number(), "", "");

                } catch (NeedLoginException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_tools3:
                EmptyAct.startAct(getMContext(), "系统公告");
                break;
            // This uses the same token lookup as rl_tools4 but opens the card edit page, and it
            // also opens nothing when there is no login.
            case R.id.iv_toedit:
                try {
                    fToken = FTokenUtils.getToken(getMContext(), true);
                    FazH5WebAct.startAct(getMContext(), "/pages/card/edit/edit?job_number=" + fToken.getJob_number(), "", "");

                } catch (NeedLoginException e) {
                    e.printStackTrace();
                }

                break;
            // The dialog lists two entries. Position 0 ("take pictures") opens the camera, and any
            // other position opens the album.
            case R.id.iv_userlogo:
                List<String> items = new ArrayList<>();

                items.add(getString(R.string.take_pictures));
                items.add(getString(R.string.type_select_album));
                ToolUtils.showDialog(getMContext(), new CustomSelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {

                            // The camera flow casts the fragment's context to Activity, so the
                            // fragment must be attached to an Activity. It produces a single
                            // image, cropped square, compressed unless under 100 KB, and returned
                            // to onActivityResult with request code 188.
                            PictureSelector.create((Activity) getMContext())
                                    .openCamera(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .selectionMode(2)// 多选 or 单选
                                    .previewImage(true)// 是否可预览图片 true or false
                                    .previewVideo(false)// 是否可预览视频 true or false
                                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                                    .isCamera(true)// 是否显示拍照按钮 true or false
                                    .setOutputCameraPath(CachePathUtil.getCachePathFile("pictre").getPath())// 拍照输出路径
                                    .enableCrop(true)// 是否裁剪 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                                    .isGif(false)// 是否显示gif图片 true or false
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                                    .openClickSound(false)// 是否开启点击声音 true or false
                                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .forResult(188);//结果回调onActivityResult code
                        } else {
                            // The album flow picks a single image with the same square crop and
                            // compression as the camera flow. Its result also arrives with request
                            // code 188, so both flows share one result path.
                            PictureSelector.create((Activity) getMContext())
                                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .selectionMode(1)// 单选 or 多选
                                    .isCamera(true)// 是否显示拍照按钮
                                    .isGif(false)// 是否显示gif图片
                                    .previewImage(true)// 是否可预览图片
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .enableCrop(true)// 是否裁剪
                                    .compress(true)// 是否压缩
                                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                                    .forResult(188);
                        }

                    }
                }, items);

                break;

            case R.id.ll_fangjia_chaxun:

                EmptyAct.startAct(getMContext(), "房价查询");
                break;

            case R.id.ll_calaction:

                // The loan calculator is an H5 page opened with the title "贷款计算器" (loan
                // calculator).
                FazH5WebAct.startAct(getMContext(), "/pages/loan-calc/loan-calc", "贷款计算器", "");
                break;
        }
    }

    /**
     * This returns the fragment's own context, which Android gives as null while the fragment is
     * detached from its host.
     */
    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with code 188 (both picker flows above) and code 909 are handled. Cancelled or
        // failed picks (any result other than RESULT_OK) are ignored.
        if (requestCode == 188 || requestCode == 909) {
            if (resultCode == Activity.RESULT_OK) {

                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);

                // Only the first picked item is used, and an empty or null list leaves the avatar
                // as it is.
                if (localMediaList != null && localMediaList.size() > 0) {
                    // The most processed file is preferred: compressed path, then cropped path,
                    // then original path. For example, a null compress path and a cut path of
                    // "/x/crop.jpg" upload "/x/crop.jpg".
                    String showResult = localMediaList.get(0).getCompressPath() != null ? localMediaList.get(0).getCompressPath() : localMediaList.get(0).getCutPath() != null ? localMediaList.get(0).getCutPath() : localMediaList.get(0).getPath();

                    presenter.doUploadAvatar(showResult);

                }

            }
        }
    }

    /**
     * Holds the token from the latest card-page click. It is written and read within the same
     * click case.
     */
    private FToken fToken;

    /**
     * The presenter fills this with fetched user data, and the avatar is loaded as a circle using
     * the helper's default user image.
     */
    @Override
    public void setUserInfo(FUserInfo fUserInfo) {
        GlideUtils.loadUserImageDefultCircle(getMContext(), fUserInfo.getAvatar(), iv_userlogo);
        tv_username.setText(fUserInfo.getUsername());
        tv_mendian.setText(fUserInfo.getStore_name());
    }

    /**
     * This shows an avatar from the given path without fetching user info again.
     */
    @Override
    public void loadUserAvater(String path) {
        GlideUtils.loadUserImageDefultCircle(getMContext(), path, iv_userlogo);
    }
}
