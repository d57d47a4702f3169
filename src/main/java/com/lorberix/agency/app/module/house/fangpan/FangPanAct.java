/*
 * Shows two FangPanFragment pages, created with the type strings "0" and "1", in a ViewPager tied
 * to a TabLayout. The tools view opens FangPanSearchAct with the current page index as its "type"
 * string. The search screen therefore gets the same type value as the fragment on screen.
 */
package com.lorberix.agency.app.module.house.fangpan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.fangpan.fragment.FangPanFragment;
import com.lorberix.agency.app.module.house.fangpan.search.FangPanSearchAct;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.f.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class FangPanAct extends BaseAct {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_tools)
    View ll_tools;
    /**
     * Tab titles read by getPageTitle; each index matches the fragment at that position.
     */
    List<String> titles = new ArrayList<>();

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        setTitle("放盘挖掘");
        setBackPress();

        // Titles and fragments are added in the same order, so position 0 pairs the first title
        // with type "0", and position 1 pairs the second with "1".
        final List<Fragment> fragments = new ArrayList<>();
        titles.add("售房采集");
        titles.add("租房采集");
        fragments.add(FangPanFragment.newInstance("0"));
        fragments.add(FangPanFragment.newInstance("1"));
        // getItem returns the prebuilt instances from the list instead of creating a fragment on
        // each call.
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
        // Creates one tab per page from getPageTitle and keeps the selected tab and the shown page
        // in step.
        tablayout.setupWithViewPager(viewPager);
        findViewById(R.id.ll_tools).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Example: on the second tab getCurrentItem() is 1, so "type" is "1", the same
                // value that fragment was built with.
                bundle.putString("type", viewPager.getCurrentItem() + "");
                gotoActivity(FangPanSearchAct.class, false, bundle);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are bound after super.onCreate returns, so the layout must be inflated by then
        // for the required lookups to succeed.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.act_haibao_yingxiao;
    }


}
