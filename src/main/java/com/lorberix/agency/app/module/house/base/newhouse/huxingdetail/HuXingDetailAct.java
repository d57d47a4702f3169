/*
 * Shows one layout of a new-house project together with the project's other layouts.
 * baseInitialization reads the layout id before doBusiness asks the presenter for the detail.
 * viewInitialization sets up the horizontal adapter, so that setHuXingDetail can fill the banner,
 * the text rows, the label chips and that adapter in one pass. Tapping a layout in the row starts
 * another instance of this activity with that layout's id.
 */
package com.lorberix.agency.app.module.house.base.newhouse.huxingdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorberix.agency.R;

import framework.mvp1.base.adapter.MCommAdapter;
import framework.mvp1.base.adapter.MCommVH;
import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.base.util.ResourceUtils;
import framework.mvp1.base.util.ToolUtils;
import framework.mvp1.views.banner.Banner;
import framework.mvp1.views.banner.Transformer;
import framework.mvp1.views.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one new-house layout (extra "id", the layout id from NewHouseDetailAct's hot layouts):
 * its images, name, status, labels, price and facts, and the project's other layouts, each of
 * which opens its own detail.
 */
public class HuXingDetailAct extends MvpAct<HuXingDetailView, HuXingDetailModel, HuXingDetailPresenter> implements HuXingDetailView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.flexbox)
    FlexboxLayout flexbox;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_huxing)
    TextView tvHuxing;
    @BindView(R.id.tv_mianji)
    TextView tvMianji;
    @BindView(R.id.tv_chaoxiang)
    TextView tvChaoxiang;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    @BindView(R.id.tv_yongtu)
    TextView tvYongtu;
    @BindView(R.id.tv_fukuan)
    TextView tvFukuan;
    @BindView(R.id.rv_hot_huxing)
    RecyclerView rvHotHuxing;

    /**
     * Read from the intent in baseInitialization and passed unchanged by doBusiness; null if the
     * extra is missing.
     */
    private String id;
    /**
     * setHuXingDetail writes into it, so it must be created before the detail answer is delivered.
     */
    private MCommAdapter<HuxinfDetailBean.LayoutPageBean> huxingAdapter;

    @Override
    public HuXingDetailPresenter initPresenter() {
        return new HuXingDetailPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_huxing_detail;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void viewInitialization() {
        setTitle("户型详情");
        setBackPress();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the other layouts scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotHuxing.setLayoutManager(layoutManager);
        // isNoData is left empty, so an empty layout list shows no placeholder of its own.
        huxingAdapter = new MCommAdapter<>(this, new MCommAdapter.MCommAdapterInterface() {
            @Override
            public void isNoData(boolean isNoData) {
            }
        }, new MCommVH.MCommVHInterface<HuxinfDetailBean.LayoutPageBean>() {
            @Override
            public void initViews(Context context, MCommVH holder, View itemView) {

            }

            @Override
            public void bindData(Context context, MCommVH holder, int position, final HuxinfDetailBean.LayoutPageBean bean) {
                ImageView iv_img = holder.getView(R.id.iv_img);
                GlideUtils.loadHouseImageDefult1(context, bean.getImage_path(), iv_img);
                // Row label, e.g. room 3, hall 2, bathroom 1 and area 89 give "3室2厅1卫 89㎡".
                holder.setText(R.id.tv_name, bean.getRoom() + "室" + bean.getHall() + "厅" + bean.getBathroom() + "卫 " + bean.getArea() + "㎡");
                // Price with the 万起 suffix, e.g. a price of 120 shows as "120万起".
                holder.setText(R.id.tv_price, bean.getPrice() + "万起");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The tapped layout's id goes into the new extras, so the new screen loads
                        // that layout.
                        bundle.putString("id", bean.getId());
                        gotoActivity(HuXingDetailAct.class, false, bundle);
                    }
                });
            }

            @Override
            public int setLayout() {
                return R.layout.item_newhouse_huxing;
            }
        });
        rvHotHuxing.setAdapter(huxingAdapter);
    }

    @Override
    public void doBusiness() {
        presenter.getHuXingDetail(id);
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

    @Override
    public void setHuXingDetail(HuxinfDetailBean bean) {
        // The banner gets only the image URLs; a null image list gives an empty banner rather than
        // an exception.
        List<String> images = new ArrayList<>();
        if (bean.getLayoutImage() != null) {
            for (HuxinfDetailBean.LayoutImageBean image : bean.getLayoutImage()) {
                images.add(image.getImage_url());
            }
        }
        // Auto play is off, so the pages change only when the user swipes.
        banner.setAutoPlay(false)
                .setBannerStyle(2)
                .setBannerAnimation(Transformer.Default)
                .setPages(images, new BannerViewHolder() {
                    // The holder keeps the one ImageView it created and onBind draws into it, so
                    // createView must run before onBind on the same holder.
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        return imageView;
                    }

                    @Override
                    public void onBind(Context context, int position, Object data) {
                        // Each page's data is a URL string from images, hence the cast;
                        // ic_fangyuan_noimg is the placeholder handed to the loader.
                        GlideUtils.loadImage(context, (String) data, imageView, R.mipmap.ic_fangyuan_noimg);
                    }
                }).start();

        // ToolUtils.emptyString wraps the text fields here, while price, rooms, halls, bathrooms
        // and area are concatenated directly.
        tvName.setText(ToolUtils.emptyString(bean.getLayout_name()));
        tvType.setText(ToolUtils.emptyString(bean.getLayout_status_text()));
        setFlexbox(bean.getLayout_label_text());
        tvPrice.setText(bean.getPrice() + "万起");
        tvHuxing.setText("户型：" + bean.getRoom() + "室" + bean.getHall() + "厅" + bean.getBathroom() + "卫");
        tvMianji.setText("建筑面积：" + bean.getArea() + "㎡");
        tvChaoxiang.setText("朝向：" + ToolUtils.emptyString(bean.getAspect_text()));
        tvFloor.setText("楼层：" + ToolUtils.emptyString(bean.getFloor_type_text()));
        tvZhuangxiu.setText("装修：" + ToolUtils.emptyString(bean.getDecoration_text()));
        tvYongtu.setText("用途：" + ToolUtils.emptyString(bean.getPurpose_text()));
        tvFukuan.setText("付款方式：" + ToolUtils.emptyString(bean.getPayment_text()));
        // Fills the other-layouts row from the detail; each item there opens its own detail
        // screen.
        huxingAdapter.setData(bean.getLayout_page());
    }

    /**
     * One chip per label; no labels hide the row.
     */
    private void setFlexbox(List<String> tagList) {
        // Old chips are removed first, so a second call replaces the labels instead of stacking
        // them.
        flexbox.removeAllViews();
        if (tagList == null || tagList.size() == 0) {
            flexbox.setVisibility(View.GONE);
            return;
        }
        flexbox.setVisibility(View.VISIBLE);
        for (String tag : tagList) {
            TextView textView = new TextView(this);
            textView.setText(tag);
            textView.setTextSize(11);
            textView.setTextColor(Color.parseColor("#3F78E8"));
            textView.setBackgroundColor(Color.parseColor("#E4ECFE"));
            // 4dp sideways and half of that vertically, e.g. on a 3x screen 12px and 6px; integer
            // halving drops an odd pixel.
            int padding = ResourceUtils.dp2px(this, 4);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // An 8dp right margin spaces the chips; the last chip keeps it too.
            layoutParams.setMargins(0, 0, ResourceUtils.dp2px(this, 8), 0);
            textView.setLayoutParams(layoutParams);
            flexbox.addView(textView);
        }
    }
}
