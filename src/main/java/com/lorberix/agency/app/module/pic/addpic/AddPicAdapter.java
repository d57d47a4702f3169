/*
 * Grid adapter that chooses a layout by item type: both placeholder tiles use item_fengmian and
 * pictures use item_addpic. convert sizes every cell to a third of the usable screen width. For
 * picture cells it shows either a category label or a category button, depending on the cover-mode
 * flag and whether a category name is set. Clicks on the clear icon and the category button are
 * reported as child clicks to the activity.
 */
package com.lorberix.agency.app.module.pic.addpic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorberix.agency.R;

import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;

import java.util.List;

public class AddPicAdapter extends BaseMultiItemQuickAdapter<AddPicBean, BaseViewHolder> {
    /**
     * Set by the activity: true while the cover picker mode is active.
     */
    private boolean isCoverImage;

    public boolean isCoverImage() {
        return isCoverImage;
    }

    public void setCoverImage(boolean coverImage) {
        isCoverImage = coverImage;
        // Every cell is rebound so the category controls follow the new mode.
        notifyDataSetChanged();
    }

    public AddPicAdapter(List<AddPicBean> data) {
        super(data);
        addItemType(AddPicBean.FENGMIAN, R.layout.item_fengmian);
        // Both placeholders share one layout; convert sets their different image and text.
        addItemType(AddPicBean.ADDPIC, R.layout.item_fengmian);
        addItemType(AddPicBean.PIC, R.layout.item_addpic);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddPicBean item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Height is (screen width − 64dp) / 3. For example, 1080px wide with 64dp = 192px gives
        // (1080−192)/3 = 296px.
        layoutParams.height = (ResourceUtils.getWindowsWidth(((Activity) mContext)) - ResourceUtils.dp2px(mContext, 64)) / 3;
        helper.itemView.setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(R.id.iv_img);
        switch (helper.getItemViewType()) {
            case AddPicBean.FENGMIAN:
                helper.setText(R.id.tv_name, "添加封面");
                imageView.setImageResource(R.mipmap.ic_add_fengmian);
                break;
            case AddPicBean.ADDPIC:
                imageView.setImageResource(R.mipmap.ic_add_pic);
                helper.setText(R.id.tv_name, "添加图片");
                break;
            case AddPicBean.PIC:
                TextView tv_biaoqian = helper.getView(R.id.tv_biaoqian);
                TextView tv_fenlei = helper.getView(R.id.tv_fenlei);
                // Cover mode hides the category button. The label shows when a category name is
                // set, and outside cover mode the button shows when it is not.
                if (isCoverImage) {
                    tv_fenlei.setVisibility(View.GONE);
                    tv_biaoqian.setText(item.getImageTypeName());
                    tv_biaoqian.setVisibility(TextUtils.isEmpty(item.getImageTypeName()) ? View.GONE : View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(item.getImageTypeName())) {
                        tv_biaoqian.setVisibility(View.GONE);
                        tv_fenlei.setVisibility(View.VISIBLE);
                    } else {
                        tv_biaoqian.setText(item.getImageTypeName());
                        tv_biaoqian.setVisibility(View.VISIBLE);
                        tv_fenlei.setVisibility(View.GONE);
                    }
                }
                GlideUtils.setImageR(mContext, item.getUrl(), imageView, 6.0F);
                // These child clicks arrive in the activity's onItemChildClick, which switches on
                // the view id.
                helper.addOnClickListener(R.id.iv_clear).addOnClickListener(R.id.tv_fenlei);
                break;
        }
    }

}
