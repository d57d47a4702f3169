/*
 * Fills each grid cell from an ImageBean: it loads the image URL with 3dp rounded corners and a
 * placeholder, and shows the type label only when that text is non-empty.
 */
package com.lorberix.agency.app.module.pic.imagemanager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberix.agency.R;

import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

public class ImageManagerAdapter extends BaseQuickAdapter<ImageManagerBean.ImageBean, BaseViewHolder> {
    public ImageManagerAdapter() {
        super(R.layout.item_image_namager);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImageManagerBean.ImageBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        GlideUtils.setImageR(mContext, item.getImage(), iv_image, R.mipmap.ic_fangyuan_noimg2, ResourceUtils.dp2px(mContext, 3));

        TextView tvType = helper.getView(R.id.tv_type);
        // Visibility is set in both branches because cells are recycled, so a label left over from
        // a previous item would otherwise stay visible.
        if (TextUtils.isEmpty(item.getImage_type_text())) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(item.getImage_type_text());
        }
    }
}
