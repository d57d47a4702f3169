/*
 * Shows one house image at full size, with a four-column grid of image types to tag it with, and
 * lets the user delete it or save the chosen type. Intent extras give the image, its position in
 * the caller's list, the house id, the image id and its current type. An empty image id marks an
 * image not yet on the server, which is handled locally through an activity result or a
 * ClearImgEvent; a non-empty one goes through EditPicPresenter requests. The type grid is filled
 * once the presenter's dictionary query answers through setImageType, which also preselects the
 * stored type.
 */
package com.lorberix.agency.app.module.pic.editpic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.net.req.REQ_Factory;
import com.lorberix.agency.common.eventbus.ClearImgEvent;
import com.lorberix.agency.common.utils.DataDictionaryPickerUtils;
import com.lorberix.agency.views.pop.PopupDeletetView;
import com.luck.picture.lib.photoview.PhotoView;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditPicAct extends MvpAct<EditPicView, EditPicModel, EditPicPresenter> implements EditPicView {

    private String image;
    @BindView(R.id.iv_image)
    PhotoView ivImage;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MCommAdapter<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> mCommAdapter;
    /**
     * Index of this image in the caller's list, sent back in results and events; defaults to 0
     * when the extra is absent.
     */
    private int position;
    private String houseId;
    private String imageId;
    /**
     * Type options last received from setImageType; pos indexes into this list.
     */
    public List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list = new ArrayList<>();
    private String image_type;
    /**
     * Selected index in list; -1 means no type is picked, and saving a local image then returns no
     * imageType extra.
     */
    private int pos = -1;


    @Override
    public EditPicPresenter initPresenter() {
        return new EditPicPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        Intent intent = getIntent();
        image = intent.getStringExtra("image");
        position = intent.getIntExtra("position", 0);
        houseId = intent.getStringExtra("houseId");
        imageId = intent.getStringExtra("imageId");
        image_type = intent.getStringExtra("image_type");
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void viewInitialization() {
        ButterKnife.bind(this);
        GlideUtils.loadImage(this, image, ivImage, R.mipmap.ic_fangyuan_noimg);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spreads a gap of width pixels between neighbouring columns and none at the outer
                // edges, since each item gets left + right = width - width/4. If width is 92,
                // column 0 gets left 0 and right 69, column 1 gets 23 and 46, and column 3 gets 69
                // and 0, so the gap between columns 0 and 1 is 69 + 23 = 92.
                int width = ResourceUtils.dp2px(getMContext(),23);
                int column = parent.getChildAdapterPosition(view) % 4;
                outRect.left = column * width / 4;

                outRect.right = width - (column + 1) * width / 4;
            }
        });
        mCommAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean b) {

            }
        }, new MCommVH.MCommVHInterface<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem>() {
            @Override
            public int setLayout() {
                return R.layout.item_image_type;
            }

            @Override
            public void bindData(Context mContext, MCommVH holder, int position, DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem bean) {
                TextView tv = (TextView) holder.getView(R.id.tv_name);
                tv.setText(bean.getOption_name());
                // Only the cell at pos is drawn selected. The click below updates pos and
                // image_type and redraws every cell, so the previous selection is cleared too.
                tv.setSelected(pos == position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pos = position;
                        image_type = mCommAdapter.getBeanList().get(position).getId();
                        mCommAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void initViews(Context mContext, MCommVH holder, View view) {

            }
        });
        recycler.setAdapter(mCommAdapter);
    }

    @Override
    public void doBusiness() {
        presenter.getHouseImageType();
    }


    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.act_editpic;
    }

    @OnClick({R.id.iv_finish, R.id.iv_clear, R.id.tv_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_clear:
                new PopupDeletetView(this, new PopupDeletetView.OnClick() {
                    @Override
                    public void onRightClick() {
                        // An image with a server id is deleted through the presenter, which
                        // finishes the screen on success; a local image is only reported by its
                        // position through ClearImgEvent.
                        if (!TextUtils.isEmpty(imageId))
                            presenter.delTableImage(imageId, position);
                        else {
                            EventBus.getDefault().post(new ClearImgEvent(position));
                            finish();
                        }
                    }
                }).showPop(view);
                break;
            case R.id.tv_baocun:
                if (TextUtils.isEmpty(imageId)) {
                    Intent intent = new Intent();
                    // The chosen type is attached only when a type list has arrived and one was
                    // picked; the caller always gets the position under result code 10001.
                    if (list != null && list.size() != 0 && pos != -1) {
                        intent.putExtra("imageType", list.get(pos));
                    }
                    intent.putExtra("position", position);
                    setResult(10001, intent);
                    finish();
                } else {
                    // This local list shadows the field of the same name. It holds one entry
                    // carrying the house id, the image id and the currently selected image_type.
                    List<REQ_Factory.POST_doHousingImage_REQ.HouseImageBean> list = new ArrayList<>();
                    REQ_Factory.POST_doHousingImage_REQ.HouseImageBean houseImageBean = new REQ_Factory.POST_doHousingImage_REQ.HouseImageBean();
                    houseImageBean.housing_id = houseId;
                    houseImageBean.id = imageId;
                    houseImageBean.image_type = image_type;
                    list.add(houseImageBean);
                    presenter.doHousingImage(list);
                }
                break;
        }
    }

    @Override
    public void setImageType(List<DataDictionaryPickerUtils.ConfigOption.ConfigOptionsItem> list) {
        this.list = list;
        // The stored type is preselected only for images already on the server. If several ids
        // match, the last match wins, because the loop does not stop at the first.
        if (!TextUtils.isEmpty(imageId)) {
            if (!TextUtils.isEmpty(image_type)) {
                for (int i = 0; i < list.size(); i++) {
                    if (image_type.equals(list.get(i).getId())) {
                        pos = i;
                    }
                }
            }
        }
        mCommAdapter.setData(list);
    }
}
