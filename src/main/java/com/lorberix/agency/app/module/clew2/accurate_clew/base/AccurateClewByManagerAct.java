/*
 * Manager version of the two-page clue screen. It reuses the act_accurate_clew layout, titles and
 * tab wiring of AccurateClewAct but fills the pager with HouseClewListManagerFrag and
 * CustomClewListManagerFrag. viewInitialization binds the views, builds matching fragment and
 * title lists, sets the pager adapter and links the tabs. Tapping ll_tools opens the house or
 * customer search depending on the page shown.
 */
package com.lorberix.agency.app.module.clew2.accurate_clew.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.listbymanager.CustomClewListManagerFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.search.CustomClewSearchAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.listbymanager.HouseClewListManagerFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.search.HouseClewSearchAct;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.f.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class AccurateClewByManagerAct extends BaseAct {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_tools)
    View ll_tools;

    @Override
    public int setR_Layout() {
        return R.layout.act_accurate_clew;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }
    /**
     * Labels read by getPageTitle at the same positions as fragments, so both lists need the same
     * length and order. The list is appended to and never cleared.
     */
    List<String> titles=new ArrayList<>();

    @Override
    public void viewInitialization() {
        // Must come before any use of tablayout, viewPager or ll_tools, because those fields stay
        // null until bound.
        ButterKnife.bind(this);
        setTitle("精准线索");
        setBackPress();
        final List<Fragment> fragments=new ArrayList();

        titles.add("房源");
        titles.add("客源");

        fragments.add(new HouseClewListManagerFrag());
        fragments.add(new CustomClewListManagerFrag());

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                // The count is taken from fragments only, so every fragment needs a title at the
                // same index or getPageTitle goes out of range.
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

        // Each tab's label is the adapter's page title at that index, and tab order follows the
        // fragments list.
        tablayout.setupWithViewPager(viewPager);
        ll_tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 holds HouseClewListManagerFrag, so the house search opens. Any other
                // index, here only 1, opens the customer search.
                if (viewPager.getCurrentItem()==0){
                    /**
                     * 房源
                     */
                    gotoActivity(HouseClewSearchAct.class, false);
                }else {
                    /**
                     * 客源
                     */
                    gotoActivity(CustomClewSearchAct.class);
                }

            }
        });
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void doWakeUpBusiness() {

    }
}
