/*
 * Shows a white-status-bar screen with two swipeable pages, a HouseClewFrag page and a
 * CustomClewFrag page, and a TabLayout labelled from the titles list. viewInitialization binds the
 * views, builds the fragment and title lists in matching order, wraps the fragments in a pager
 * adapter and links the tabs to the pager. The ll_tools view opens the search screen that matches
 * the page being shown when it is tapped.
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
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.CustomClewFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.custom_clew.search.CustomClewSearchAct;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.HouseClewFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.search.HouseClewSearchAct;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.f.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class AccurateClewAct extends BaseAct {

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
     * Tab labels that getPageTitle reads by position. They must stay the same length and order as
     * the fragments list, because position indexes both lists. The list is only appended to, never
     * cleared.
     */
    List<String> titles = new ArrayList<>();

    @Override
    public void viewInitialization() {
        // Binding has to run first, because tablayout, viewPager and ll_tools stay null until it
        // does and every later step here uses them.
        ButterKnife.bind(this);
        setTitle("精准线索");
        setBackPress();

        final List<Fragment> fragments = new ArrayList();

        titles.add("房源");
        titles.add("客源");

        fragments.add(new HouseClewFrag());
        fragments.add(new CustomClewFrag());

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from fragments, not titles, so a fragment added without a
                // matching title sends getPageTitle out of range.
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

        // Tab labels come from the adapter's getPageTitle, so for example tab 0 shows
        // titles.get(0).
        tablayout.setupWithViewPager(viewPager);

        ll_tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the HouseClewFrag page, so it opens the house search. Any other
                // index, which here can only be 1, opens the customer search.
                if (viewPager.getCurrentItem() == 0) {
                    /**
                     * 房源
                     */
                    gotoActivity(HouseClewSearchAct.class);
                } else {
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
