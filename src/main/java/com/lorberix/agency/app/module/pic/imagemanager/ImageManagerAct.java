/*
 * Shows the images of one housing record whose id arrives in the "id" intent extra: a cover image
 * on top, a two-column grid of further images below, and an empty view when neither exists. The
 * presenter's getHousingImage loads the data on first show, and again whenever an upload-success
 * or delete event arrives on EventBus; each time it calls setImageManager, which decides which
 * sections are visible. Tapping the cover or a grid cell opens LookPicAct with a list and a start
 * index, and the save text opens AddPicAct with the same id.
 */
package com.lorberix.agency.app.module.pic.imagemanager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.pic.addpic.AddPicAct;
import com.lorberix.agency.app.module.pic.lookpic.LookPicAct;
import com.lorberix.agency.common.eventbus.DeleteImgEvent;
import com.lorberix.agency.common.eventbus.UpLoadImgSucceseEvent;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageManagerAct extends MvpAct<ImageManagerView, ImageManagerModel, ImageManagerPresenter> implements ImageManagerView {


    @BindView(R.id.iv_cover_image)
    ImageView ivCoverImage;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_fengmian)
    LinearLayout llFengmian;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.view_empty)
    View view_empty;
    /**
     * Housing id sent with every image request, passed on to AddPicAct and copied into the
     * one-item cover list; getStringExtra yields null when the extra is absent.
     */
    private String id;
    /**
     * Last bean handed to setImageManager; the cover click builds its list from this bean's cover
     * URL.
     */
    private ImageManagerBean imageManagerBean;

    private ImageManagerAdapter imageManagerAdapter;

    @Override
    public ImageManagerPresenter initPresenter() {
        return new ImageManagerPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        id = getIntent().getStringExtra("id");

        // Registered here and unregistered in onDestroy, so the two event handlers stop firing
        // once the activity is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(UpLoadImgSucceseEvent event) {
        // Reloads after an upload succeeds so newly added images appear without reopening the
        // screen.
        presenter.getHousingImage(id);
    }

    /**
     * Runs on the main thread, where requests (and their loading view) are started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImg(DeleteImgEvent event) {
        presenter.getHousingImage(id);
    }

    @Override
    public void viewInitialization() {
        ButterKnife.bind(this);
        // The cover takes half of the screen width minus 47dp, e.g. a 1080px screen where 47dp is
        // 141px gives (1080 - 141) / 2 = 469px with integer division.
        ViewGroup.LayoutParams layoutParams = ivCoverImage.getLayoutParams();
        layoutParams.width = (ResourceUtils.getWindowsWidth(this) - ResourceUtils.dp2px(this, 47)) / 2;
        ivCoverImage.setLayoutParams(layoutParams);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));

        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Splits a 15dp gap between the two columns so the outer edges get none: with
                // total 45px, column 0 gets left 0 and right 45 - 22 = 23, column 1 gets left 22
                // and right 45 - 45 = 0, so the middle gap is 45px; every cell also gets 8dp on
                // top.
                int total = ResourceUtils.dp2px(getMContext(), 15);
                int column = parent.getChildAdapterPosition(view) % 2;//获取当前view的位置除以列数的余数即为第几列
                outRect.top = ResourceUtils.dp2px(getMContext(), 8);
                outRect.left = column * total / 2;
                outRect.right = total - (column + 1) * total / 2;
            }
        });
        imageManagerAdapter = new ImageManagerAdapter();
        imageManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // LookPicAct receives the adapter's whole current list with the tapped index as
                // the start position.
                bundle.putSerializable("list", (Serializable) imageManagerAdapter.getData());
                bundle.putInt("position", position);
                gotoActivity(LookPicAct.class, false, bundle);
            }
        });
        recycler.setAdapter(imageManagerAdapter);
    }

    @Override
    public void doBusiness() {
        // First load of the images; later loads come only from the two EventBus handlers.
        presenter.getHousingImage(id);
    }


    @Override
    public void setImageManager(ImageManagerBean imageManagerBean) {
        this.imageManagerBean = imageManagerBean;
        // The empty view is hidden first so a reload that now has data clears it. No cover and no
        // images leaves only the empty view; no cover with images shows just the grid; a cover is
        // shown and loaded whenever its URL is non-empty, and the grid below is then shown only if
        // the image list is non-null and non-empty.
        view_empty.setVisibility(View.GONE);
        if (TextUtils.isEmpty(imageManagerBean.getCover_image())) {
            llFengmian.setVisibility(View.GONE);

            if (imageManagerBean.getImage() == null || imageManagerBean.getImage().size() == 0) {
                llImg.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
                return;
            }

        } else {
            llFengmian.setVisibility(View.VISIBLE);
            GlideUtils.setImageR(this, imageManagerBean.getCover_image(), ivCoverImage, R.mipmap.ic_fangyuan_noimg, ResourceUtils.dp2px(this, 3));
        }


        if (imageManagerBean.getImage() == null || imageManagerBean.getImage().size() == 0) {
            llImg.setVisibility(View.GONE);
        } else {
            // The section label carries the count, e.g. three images give "图片(3)".
            tvPicNum.setText("图片(" + imageManagerBean.getImage().size() + ")");
            llImg.setVisibility(View.VISIBLE);
            imageManagerAdapter.setNewData(imageManagerBean.getImage());
        }

    }


    @OnClick({R.id.iv_finish, R.id.tv_baocun, R.id.iv_cover_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_baocun:
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", id);
                gotoActivity(AddPicAct.class, false, bundle2);
                break;
            // The cover is wrapped into a one-item list carrying this housing id and flagged with
            // isFeng true, so LookPicAct opens on it at index 0.
            case R.id.iv_cover_image:
                Bundle bundle = new Bundle();
                List<ImageManagerBean.ImageBean> imageBeanList = new ArrayList<>();
                ImageManagerBean.ImageBean imageBean = new ImageManagerBean.ImageBean();
                imageBean.setImage(imageManagerBean.getCover_image());
                imageBean.setHousing_id(id);
                imageBeanList.add(imageBean);
                bundle.putBoolean("isFeng", true);
                bundle.putSerializable("list", (Serializable) imageBeanList);
                bundle.putInt("position", 0);
                gotoActivity(LookPicAct.class, false, bundle);
                break;
        }
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    /**
     * Returns the activity itself, which the grid decoration uses for its dp conversions.
     */
    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_image_namager;
    }
}
