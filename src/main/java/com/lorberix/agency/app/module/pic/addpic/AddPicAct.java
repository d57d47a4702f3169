/*
 * Lets the user pick house photos, tag each one with a category and upload them. `list` backs the
 * grid: picked pictures come first, followed by the remaining placeholder tile or tiles.
 * `selectList` mirrors those pictures by index. Tapping the cover tile opens the picker in single
 * mode, the add tile in multiple mode, and isCoverImg remembers which mode was chosen. Category
 * edits go through EditPicAct with request 200. The upload button sends picture paths to the
 * presenter, and seccuse then posts either a cover or a set of housing images for the `id` taken
 * from the intent.
 */
package com.lorberix.agency.app.module.pic.addpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.pic.editpic.EditPicAct;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.eventbus.ClearImgEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.PopupDeletetView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.pics.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPicAct extends MvpAct<AddPicView, AddPicModel, AddPicPresenter> implements AddPicView {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * The adapter wraps this same list instance, so in-place changes followed by a notify call
     * update the grid. It starts as [FENGMIAN, ADDPIC].
     */
    List<AddPicBean> list = new ArrayList<>();
    private AddPicAdapter addPicAdapter;
    /**
     * Decides which placeholder is dropped after picking, whether the adapter shows the category
     * button, and which presenter call seccuse makes.
     */
    private boolean isCoverImg = true;
    /**
     * Passed back to the picker as selectionData, so reopening it preselects these items. Index i
     * matches the PIC item at index i of list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Housing id read from the "id" extra and attached to both upload requests.
     */
    private String id;

    @Override
    public AddPicPresenter initPresenter() {
        return new AddPicPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_addpic;
    }

    @Override
    public void baseInitialization() {
        id = getIntent().getStringExtra("id");
        setStatusBarColor(Color.WHITE);
        // Registered here and unregistered in onDestroy, so deleteImg only receives events while
        // the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void viewInitialization() {
        ButterKnife.bind(this);
        // Three columns. The decoration below hard-codes the same column count with % 3.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        //默认的两个添加
        list.add(new AddPicBean(AddPicBean.FENGMIAN));
        list.add(new AddPicBean(AddPicBean.ADDPIC));

        addPicAdapter = new AddPicAdapter(list);

        //设置间距
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = ResourceUtils.dp2px(getMContext(), 16);
                int index = parent.getChildAdapterPosition(view) % 3;
                outRect.top = space;
                // Each item loses 2/3 of `space` horizontally, and every gap between columns comes
                // out equal to space. For space=48px: column 0 gets left 0 and right 32, column 1
                // gets 16 and 16, column 2 gets 32 and 0. That gives gaps of 32+16=48 and
                // 16+32=48.
                outRect.left = (index) * space / 3;
                int right = (index + 1) * space / 3;
                outRect.right = space - right;
            }
        });
        addPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // PIC tiles match neither branch, but setCoverImage below still runs and refreshes
                // the grid with the current mode.
                int type = addPicAdapter.getData().get(position).getItemType();
                if (type == AddPicBean.ADDPIC) {
                    isCoverImg = false;
                    paizhao(PictureConfig.MULTIPLE);
                } else if (type == AddPicBean.FENGMIAN) {
                    isCoverImg = true;
                    paizhao(PictureConfig.SINGLE);
                }
                // Rebinding now means the category controls reflect the new mode even if the
                // picker is cancelled.
                addPicAdapter.setCoverImage(isCoverImg);
            }
        });
        addPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_clear:
                        // Removal only happens when the popup's right button is confirmed.
                        new PopupDeletetView(getMContext(), new PopupDeletetView.OnClick() {
                            @Override
                            public void onRightClick() {
                                // The same index is removed from both lists. This depends on the
                                // PIC items sitting at the front of list in the same order as
                                // selectList.
                                list.remove(position);
                                selectList.remove(position);
                                // Restores the placeholder dropped after picking. In cover mode
                                // ADDPIC was removed, so it is appended; otherwise FENGMIAN was
                                // removed and goes back at index 0. Both paths end as [FENGMIAN,
                                // ADDPIC].
                                if (selectList.size() == 0) {
                                    if (isCoverImg) {
                                        list.add(new AddPicBean(AddPicBean.ADDPIC));
                                    } else {
                                        list.add(0, new AddPicBean(AddPicBean.FENGMIAN));
                                    }
                                }
                                // A full refresh is needed when a tile was inserted; otherwise
                                // only the removed row is animated.
                                if (selectList.size() == 0) {
                                    addPicAdapter.notifyDataSetChanged();
                                } else {
                                    addPicAdapter.notifyItemRemoved(position);
                                }
                            }
                        }).showPop(view);
                        break;
                    case R.id.tv_fenlei:
                        Intent intent = new Intent(getMContext(), EditPicAct.class);
                        // EditPicAct is expected to return resultCode 10001 with "imageType" and
                        // "position" extras, as read in onActivityResult.
                        intent.putExtra("image", addPicAdapter.getData().get(position).getUrl());
                        intent.putExtra("position", position);
                        startActivityForResult(intent, 200);
                        break;
                }
            }
        });
        recycler.setAdapter(addPicAdapter);
    }

    /**
     * 拍照入口
     */
    public void paizhao(int seleceMode) {
        // Images only, with the camera allowed, up to 100 items, compression on and cropping off.
        // The current selection is preselected. The result arrives in onActivityResult with
        // request code 188.
        PictureSelector.create(((Activity) getMContext()))
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(seleceMode)
                .maxSelectNum(100)
                .selectionData(selectList)
                .isCamera(true)
                .isGif(false)
                .previewImage(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .enableCrop(false)
                .compress(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(188);

    }


    @Override
    public void doBusiness() {

        // Asks the presenter for the house image category types when the screen starts.
        presenter.getHouseImageType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is rebuilt from the whole returned selection rather than appended to; a picture
        // that was there keeps its category. Request 909 is accepted the same way.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 909) && resultCode == RESULT_OK) {
            // The old items are snapshotted before clearing so their categories can be copied back
            // by matching path.
            List<AddPicBean> before = new ArrayList<>(list);
            list.clear();
            list.add(new AddPicBean(AddPicBean.FENGMIAN));
            list.add(new AddPicBean(AddPicBean.ADDPIC));
            // The picker returns the whole selection, including preselected items, so it replaces
            // selectList outright.
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                List<AddPicBean> tem = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    String path = "";
                    // Preference order is compressed path, then cropped path, then original. With
                    // compress(true) the compressed path is normally the one used.
                    if (localMedia.getCompressPath() != null) {
                        path = localMedia.getCompressPath();
                    } else if (localMedia.getCutPath() != null) {
                        path = localMedia.getCutPath();
                    } else {
                        path = localMedia.getPath();
                    }
                    AddPicBean addPicBean = new AddPicBean(AddPicBean.PIC);
                    addPicBean.setUrl(path);
                    // Placeholder items have no url, so they never match. If two old items share a
                    // path, the later one's category wins.
                    for (AddPicBean old : before) {
                        if (path.equals(old.getUrl())) {
                            addPicBean.setImageType(old.getImageType());
                            addPicBean.setImageTypeName(old.getImageTypeName());
                        }
                    }
                    tem.add(addPicBean);
                }
                // Pictures go in front, and the two placeholders follow.
                list.addAll(0, tem);
                // With two pictures the list is [p1,p2,FENGMIAN,ADDPIC]. Cover mode drops the last
                // item, leaving [p1,p2,FENGMIAN]; otherwise size-2 is dropped, leaving
                // [p1,p2,ADDPIC].
                if (isCoverImg) {
                    list.remove(list.size() - 1);
                } else {
                    list.remove(list.size() - 2);
                }
                addPicAdapter.notifyDataSetChanged();
            }
        }
        if (resultCode == 10001 && requestCode == 200) {
            //分类
            DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem result =
                    (DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem) data.getSerializableExtra("imageType");
            if (result != null) {
                // Position defaults to 0. The category id is stored as a string built by
                // concatenation.
                int position = data.getIntExtra("position", 0);
                list.get(position).setImageTypeName(result.getOption_name());
                list.get(position).setImageType(result.getId() + "");
                addPicAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImg(ClearImgEvent event) {
        // Rebuilds the grid the same way as onActivityResult, but the new items carry no category.
        list.clear();

        list.add(new AddPicBean(AddPicBean.FENGMIAN));
        list.add(new AddPicBean(AddPicBean.ADDPIC));

        // event.getPosition() indexes selectList, not list.
        selectList.remove(event.getPosition());

        if (selectList != null && selectList.size() > 0) {
            List<AddPicBean> tem = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                String path = "";
                if (localMedia.getCompressPath() != null) {
                    path = localMedia.getCompressPath();
                } else if (localMedia.getCutPath() != null) {
                    path = localMedia.getCutPath();
                } else {
                    path = localMedia.getPath();
                }
                AddPicBean addPicBean = new AddPicBean(AddPicBean.PIC);
                addPicBean.setUrl(path);
                tem.add(addPicBean);
            }
            list.addAll(0, tem);
            if (isCoverImg) {
                list.remove(list.size() - 1);
            } else {
                list.remove(list.size() - 2);
            }
            addPicAdapter.notifyDataSetChanged();
            return;
        }
        // When the selection is now empty, the grid shows only the two placeholder tiles.
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public Context getMContext() {
        return this;
    }

    @OnClick({R.id.iv_finish, R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            //上传
            case R.id.tv_upload:
                // Collects the paths of the PIC items in grid order and skips the placeholders.
                List<AddPicBean> data = addPicAdapter.getData();
                List<String> pics = new ArrayList<>();
                for (AddPicBean addPicBean : data) {
                    if (addPicBean.getItemType() == AddPicBean.PIC) {
                        pics.add(addPicBean.getUrl());
                    }
                }
                presenter.uploadImage(pics);
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    /**
     * 上传成功
     */
    @Override
    public void seccuse(List<String> s) {
        //封面
        if (isCoverImg) {
            // In cover mode only the first returned value is used.
            presenter.doHousingCover(id, s.get(0));
        } else {
            //doHousingImage
            List<REQ_Factory.POST_doHousingImage_REQ.HouseImageBean> params = new ArrayList<>();
            // Returned value i is paired with adapter item i's category. This relies on the PIC
            // items occupying the front of the data in the order they were uploaded.
            for (int i = 0; i < s.size(); i++) {
                REQ_Factory.POST_doHousingImage_REQ.HouseImageBean houseImageBean = new REQ_Factory.POST_doHousingImage_REQ.HouseImageBean();
                houseImageBean.image = s.get(i);
                houseImageBean.housing_id = id;
                houseImageBean.image_type = addPicAdapter.getData().get(i).getImageType();
                params.add(houseImageBean);
            }
            presenter.doHousingImage(params);
        }
    }
}
