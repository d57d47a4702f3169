/*
 * Shows the detail fields of one house record by id. The id comes from the argument bundle, and
 * doBusiness asks HouseClewInfoPresetner for the record. The presenter fills the text views
 * through setClewHouseInfo. A "Distribution" string posted on the EventBus reloads the same
 * record, and the fragment stays registered from baseInitialization until onDestroy.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.info;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListBean;

import framework.mvp1.base.f.MvpFrag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseClewInfoFrag extends MvpFrag<HouseClewInfoView, HouseClewInfoModel, HouseClewInfoPresetner> implements HouseClewInfoView {
    @BindView(R.id.tv_yezhu_name)
    TextView tvYezhuName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_weituo_type)
    TextView tvWeituoType;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_wuye_name)
    TextView tvWuyeName;
    @BindView(R.id.tv_xiaoqu_name)
    TextView tvXiaoquName;
    @BindView(R.id.tv_loudong)
    TextView tvLoudong;
    @BindView(R.id.tv_mianji)
    TextView tvMianji;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_xiansuo_type)
    TextView tvXiansuoType;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_mendian)
    TextView tvMendian;
    @BindView(R.id.tv_zheren)
    TextView tvZheren;
    @BindView(R.id.tv_follow_time)
    TextView tvFollowTime;
    private String id;

    @Override
    public HouseClewInfoPresetner initPresenter() {
        return new HouseClewInfoPresetner();
    }

    /**
     * Stores id under "id"; viewInitialization reads it back, so the fragment must be built here
     * for getArguments to be non-null.
     */
    public static HouseClewInfoFrag newInstance(String id) {
        HouseClewInfoFrag frag = new HouseClewInfoFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void baseInitialization() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void viewInitialization() {
        Bundle arguments = getArguments();
        id = arguments.getString("id");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(String event) {
        // Only the exact string "Distribution" triggers a reload, and any other String event is
        // ignored.
        if (event.equals("Distribution")) {
            presenter.getHouseClewDetail(id);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in baseInitialization so a destroyed fragment stops
        // receiving reload events.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void doBusiness() {
        presenter.getHouseClewDetail(id);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_house_clew_info;
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void setClewHouseInfo(HouseClewListBean bean) {
        tvYezhuName.setText(bean.getReal_name());
        tvMobile.setText(bean.getMember_mobile());
        tvWeituoType.setText(bean.getType_text());
        tvCityName.setText(bean.getCity_name());
        tvWuyeName.setText(bean.getHouse_type_text());
        tvXiaoquName.setText(bean.getCommunityInfo().getCommunity_name());
        tvLoudong.setText(bean.getBuild_unit_room());
        // Type "0" gives the price one unit suffix and any other type gives the other, so 3000
        // with type "0" shows as 3000元/月.
        if (bean.getType().equals("0")) {
            tvPrice.setText(bean.getHope_rent() + "元/月");
        } else {
            tvPrice.setText(bean.getHope_rent() + "万");
        }
        tvXiansuoType.setText(bean.getStatus_text());
        tvLaiyuan.setText(bean.getSource_text());
        tvMendian.setText(bean.getStore_name());
        tvZheren.setText(bean.getEmployee_name());
        tvFollowTime.setText(bean.getChange_time());
    }
}
