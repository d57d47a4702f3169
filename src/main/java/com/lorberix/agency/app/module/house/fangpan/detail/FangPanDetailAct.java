/*
 * Shows one collected listing taken from the intent extra "fangpanbean": a picture banner, the
 * community name and address, a sale or rent price, the layout, the floor area, the source and the
 * collection time. viewInitialization reads that extra before it binds and fills the views, so the
 * launching intent must carry the bean; FangPanFragment's row click supplies it. The price block
 * switches on the bean's type field. The header's right button passes the same bean on to
 * ClewTransformHouseAct with type "3", which is the same bundle the list row's ll_bulu button
 * sends.
 */
package com.lorberix.agency.app.module.house.fangpan.detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.transform.house.base.ClewTransformHouseAct;
import com.lorberix.agency.app.module.house.fangpan.fragment.FangPanBean;

import framework.mvp1.base.f.MvpAct;
import framework.mvp1.base.util.GlideUtils;
import framework.mvp1.views.banner.Banner;
import framework.mvp1.views.banner.Transformer;
import framework.mvp1.views.banner.holder.BannerViewHolder;

/**
 * @Description: 房盘详情
 */
public class FangPanDetailAct extends MvpAct<FangPanDetailView, FangPanDetailModel, FangPanDetailPresenter> implements FangPanDetailView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_mianji)
    TextView tvMianji;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_assapt)
    TextView tvAssapt;
    @BindView(R.id.tv_dianti)
    TextView tvDianti;
    @BindView(R.id.tv_zhuanxiu)
    TextView tvZhuanxiu;
    @BindView(R.id.tv_xiaoqu_name)
    TextView tvXiaoquName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    /*房盘bean*/
    private FangPanBean fangpanbean;

    /**
     * No work is done here; the presenter exists only to satisfy the MVP base class.
     */
    @Override
    public FangPanDetailPresenter initPresenter() {
        return new FangPanDetailPresenter();
    }

    @Override
    public void baseInitialization() {
        // The status bar is set to white before the layout is filled.
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        // The cast assumes the extra was stored with putSerializable under this exact key, as
        // FangPanFragment and this class's own onClick both do.
        fangpanbean = (FangPanBean) getIntent().getSerializableExtra("fangpanbean");
        // Views are bound after the bean is read and before any view is touched, because every
        // line below writes into a bound field.
        ButterKnife.bind(this);
        // The banner does not auto-play, so the user swipes through the pictures by hand; setPages
        // takes the bean's image list directly.
        banner.setAutoPlay(false)
                .setBannerStyle(2)
                .setBannerAnimation(Transformer.Default)
                .setPages(fangpanbean.getImages_text(), new BannerViewHolder() {
                    // Holds the view made in createView so that onBind can load the picture into
                    // it.
                    ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        // CENTER_CROP fills the page, so pictures of different aspect ratios look
                        // the same size.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void onBind(Context context, int position, Object data) {
                        // Each banner item is cast to String, so images_text must hold image
                        // addresses as strings.
                        String s = (String) data;
                        // Loading uses this activity as the context, and ic_fangyuan_noimg is the
                        // placeholder image.
                        GlideUtils.loadImage(FangPanDetailAct.this.getMContext(), s, imageView, R.mipmap.ic_fangyuan_noimg);
                    }
                }).start();
        // The community name fills the title, the name line and the community section alike.
        tvTitle.setText(fangpanbean.getCommunity().getCommunity_name());
        tvName.setText(fangpanbean.getCommunity().getCommunity_name());
        tvXiaoquName.setText(fangpanbean.getCommunity().getCommunity_name());
        tvAddress.setText(fangpanbean.getCommunity().getCommunity_address());
        // Type "0" is a sale: the price is shown as stored and followed by 万. Any other type is a
        // rent; for example rent_price "2500" shows "2500元" followed by "/月" and the label 租价.
        if (fangpanbean.getType().equals("0")) {
            tvPrice.setText(fangpanbean.getSell_price());
            tvUnit.setText("万");
            tvType.setText("售价");
        } else {
            tvPrice.setText(fangpanbean.getRent_price() + "元");
            tvUnit.setText("/月");
            tvType.setText("租价");
        }
        tvRoom.setText(fangpanbean.getHouse_type());
        // The area is shown with ㎡ appended; for example "89" becomes "89㎡".
        tvMianji.setText(fangpanbean.getBuilding_area() + "㎡");
        tvCome.setText("来自：" + fangpanbean.getSource());
        tvTime.setText("采集： " + fangpanbean.getCreate_time());
    }

    /**
     * rl_back closes the screen. tv_right opens the house transform screen with type "3" and the
     * current bean.
     */
    @OnClick({R.id.rl_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putSerializable("fangpanbean", fangpanbean);
                gotoActivity(ClewTransformHouseAct.class, false, bundle);
                break;
        }
    }

    /**
     * Nothing happens after creation; all display work is done in viewInitialization.
     */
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
    public Context getMContext() {
        // The activity itself is the context that is passed to the image loader.
        return this;
    }

    @Override
    public int setR_Layout() {
        // The layout supplies every id bound above, including rl_back and tv_right.
        return R.layout.act_fangpan_detail;
    }
}
