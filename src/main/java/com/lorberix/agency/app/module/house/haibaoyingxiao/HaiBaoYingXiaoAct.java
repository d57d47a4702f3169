/*
 * Hosts three house-list tabs, one HaibaoHouseFrag each for type "1", "2" and "3", all sharing the
 * billId taken from the launching intent. baseInitialization reads billId; viewInitialization then
 * builds the fragments and the pager and links the tab strip to it. The tool bar opens
 * HaibaoSearchXqAct for whichever tab is showing.
 */
package com.lorberix.agency.app.module.house.haibaoyingxiao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.haibaoyingxiao.haibaohouse.HaibaoHouseFrag;
import com.lorberix.agency.app.module.house.haibaoyingxiao.haibaoqx.HaibaoSearchXqAct;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.f.BaseAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报营销
 */

public class HaiBaoYingXiaoAct extends BaseAct {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles, kept in the same order as the fragments so that getPageTitle(position) labels
     * the matching page.
     */
    List<String> titles = new ArrayList<>();
    private String billId;
    @BindView(R.id.ll_tools)
    View ll_tools;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int setR_Layout() {
        return R.layout.act_haibao_yingxiao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(-1);
        // viewInitialization passes this value to every fragment and to the search screen, so it
        // has to be read before the pager is built.
        billId = getIntent().getStringExtra("billId");
    }

    @Override
    public void viewInitialization() {
        setTitle("选择房源");

        setBackPress();

        // The fragment at position i is built with type i + 1, and the search click below relies
        // on that to work out the type from the current page.
        List<Fragment> fragments = new ArrayList<>();
        titles.add("出售");
        titles.add("出租");
        titles.add("租售");
        fragments.add(HaibaoHouseFrag.newInstance("1",billId));
        fragments.add(HaibaoHouseFrag.newInstance("2",billId));
        fragments.add(HaibaoHouseFrag.newInstance("3",billId));
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for the position rather than creating a new
                // fragment.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Creates one tab per pager page and takes each tab's text from getPageTitle.
        tablayout.setupWithViewPager(viewPager);

        ll_tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The int addition happens before the string concatenation, so on the second tab
                // (index 1) this is 1 + 1 = 2 and then "2", the same type that tab's fragment was
                // given.
                bundle.putString("type", viewPager.getCurrentItem() + 1 + "");
                bundle.putString("billId", billId);
                gotoActivity(HaibaoSearchXqAct.class, false, bundle);
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doReleaseSomething() {

    }
}
