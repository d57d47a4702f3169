/*
 * Shows one customer clue to a store manager and lets him hand it to an employee.
 * viewInitialization reads the id and builds two tabs, details and follow-ups, both keyed on that
 * id. doBusiness asks the presenter for the clue, and setClewCustomInfo fills the header. The
 * assign button does not wait for the clue to load: it passes only the id and the customer type to
 * DistributionClewAct.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.detail.info.CustomClewInfoFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.list.CustomClewListBean;
import com.lorberix.agency.app.module.clew2.accurate_clew.distribution.DistributionClewAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.detail.follow.HouseClewFollowFrag;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.f.MvpAct;

import java.util.ArrayList;
import java.util.List;

/**
 * The store manager's view of one customer clue (extra "id"), the customer twin of
 * HouseClewDetailByManagerAct: the same header as CustomClewDetailAct, only the details and
 * follow-up tabs, and an assign button that opens DistributionClewAct for a customer clue (type "0").
 */
public class CustomClewDetailManagerAct extends MvpAct<CustomClewDetailView, CustomClewDetailModel, CustomClewDetailPresenter> implements CustomClewDetailView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_yixiang_quyu)
    TextView tvYixiangQuyu;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Pages in tab order, matched to titles by position.
     */
    private List<Fragment> fragments;
    List<String> titles = new ArrayList<>();
    /**
     * Clue id from the extra "id". Both tabs, the detail request and the assign screen use it.
     */
    private String id;

    @Override
    public CustomClewDetailPresenter initPresenter() {
        return new CustomClewDetailPresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_custom_clew_detail_by_manager;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        id = getIntent().getStringExtra("id");
        setTitle("线索详情");
        setBackPress();
        fragments = new ArrayList<>();
        titles.add("详情信息");
        titles.add("跟进信息");
        fragments.add(CustomClewInfoFrag.newInstance(id));
        // Follow-ups of kind "0", the customer kind, shown with the house clue's follow-up
        // fragment.
        fragments.add(HouseClewFollowFrag.newInstance(id, "0"));
        // Two pages and two titles; getCount and getPageTitle must stay in step.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void doBusiness() {
        // Requests the clue; its header data arrives in setClewCustomInfo.
        presenter.getHouseClewDetail(id);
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

    /**
     * Type "1" is a purchase, its budget in 万; any other value a rental in 元/月.
     */
    @Override
    public void setClewCustomInfo(CustomClewListBean bean) {
        // Unlike on the agent's screen, the bean is not kept, since nothing here uses it after
        // display. For example, min "3000", max "5000" and type "2" show "3000-5000元/月".
        tvUsername.setText(bean.getReal_name());
        if ("1".equals(bean.getType())) {
            tvPrice.setText(bean.getMin_price() + "-" + bean.getMax_price() + "万");
        } else {
            tvPrice.setText(bean.getMin_price() + "-" + bean.getMax_price() + "元/月");
        }
        tvYixiangQuyu.setText("意向区域：" + bean.getRegion_district_name());
        tvTime.setText("最后跟进：" + bean.getChange_time());
    }

    @OnClick(R.id.ll_distribution)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // "0" makes DistributionClewPresenter use the customer clue requests; "1" would select the
        // house clue ones.
        bundle.putString("type", "0");
        gotoActivity(DistributionClewAct.class, false, bundle);
    }
}
