/*
 * Fragment that shows the details of one customer lead. It is created with newInstance, which
 * stores the id in its arguments. viewInitialization reads the id back, and doBusiness asks the
 * presenter to load the lead, whose bean comes back through setClewCustomInfo and fills the bound
 * text views. While it is alive it is registered on the default EventBus and reloads the same lead
 * whenever the string "Distribution" is posted.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.info;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;

import framework.mvp1.base.f.MvpFrag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomClewInfoFrag extends MvpFrag<CustomClewInfoView, CustomClewInfoModel, CustomClewInfoPresetner> implements CustomClewInfoView {

    /**
     * Lead id taken from the arguments; it stays null until viewInitialization runs.
     */
    private String id;
    @BindView(R.id.tv_yezhu_name)
    TextView tvYezhuName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_fangyuan_type)
    TextView tvFangyuanType;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_yixiang_shangquan)
    TextView tvYixiangShangquan;
    @BindView(R.id.tv_yixiang_xiaoqu_name)
    TextView tvYixiangXiaoquName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_mianji)
    TextView tvMianji;
    @BindView(R.id.tv_huxing)
    TextView tvHuxing;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.tv_zheren)
    TextView tvZheren;
    @BindView(R.id.tv_follow_time)
    TextView tvFollowTime;
    @BindView(R.id.tv_type_tip)
    TextView tvTypeTip;

    @Override
    public CustomClewInfoPresetner initPresenter() {
        return new CustomClewInfoPresetner();
    }

    /**
     * The id is kept in the arguments bundle under key "id", which Android restores when it
     * recreates the fragment, unlike a plain field set from outside.
     */
    public static CustomClewInfoFrag newInstance(String str) {
        CustomClewInfoFrag frag = new CustomClewInfoFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", str);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_custom_clew_info;
    }

    @Override
    public void baseInitialization() {
        // Paired with the unregister in onDestroy; without this registration getEvent would never
        // be called.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every String posted to the default EventBus, on the main thread; only
     * "Distribution" triggers a reload, and it uses the current id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(String msg) {

        if (msg.equals("Distribution")) {
            presenter.getHouseClewDetail(id);
        }


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void viewInitialization() {

        Bundle arguments = getArguments();
        // Throws if the fragment was built without arguments, so it has to be created through
        // newInstance.
        id = arguments.getString("id");
    }

    @Override
    public void doBusiness() {

        presenter.getHouseClewDetail(id);

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setClewCustomInfo(CustomClewListBean customClewListBean) {

        tvYezhuName.setText(customClewListBean.getReal_name());
        tvMobile.setText(customClewListBean.getMember_mobile());
        tvFangyuanType.setText(customClewListBean.getType_text());

        tvCityName.setText(customClewListBean.getCity_name());

        tvFangyuanType.setText(customClewListBean.getType_text());
        tvYixiangShangquan.setText(customClewListBean.getRegion_district_name());
        tvYixiangXiaoquName.setText(customClewListBean.getCommunity_text());
        tvPrice.setText(customClewListBean.getPrice());
        // Area shows as min-max plus the unit; for example, min 80 and max 120 give "80-120㎡".
        tvMianji.setText(customClewListBean.getMin_area() + "-" + customClewListBean.getMax_area() + "㎡");
        tvHuxing.setText(customClewListBean.getRoom_text());
        tvLaiyuan.setText(customClewListBean.getSource_text());
        tvMendian.setText(customClewListBean.getStore_name());
        tvZheren.setText(customClewListBean.getEmployee_name());
        tvFollowTime.setText(customClewListBean.getChange_time());

        // Type "1" gets the sale-price label for the price row; any other type value gets the
        // rent-price label.
        if (customClewListBean.getType().equals("1")){
            tvTypeTip.setText("意向售价:");
        }else {
            tvTypeTip.setText("意向租价:");
        }



    }

    @Override
    public void onWakeBussiness() {

    }
}
