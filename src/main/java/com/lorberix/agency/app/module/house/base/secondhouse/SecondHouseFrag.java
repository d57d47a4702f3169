/*
 * Shows three SellRentFrag pages in a ViewPager with matching TabLayout tabs, and opens
 * SearchXqAct when the ll_tools view is clicked. setR_Layout supplies the layout, and
 * viewInitialization builds the pages, their titles, the adapter and the click handler. The titles
 * list and the local fragments list must stay index-aligned, because the adapter reads both by the
 * same position.
 */
package com.lorberix.agency.app.module.house.base.secondhouse;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.searchxq.SearchXqAct;
import com.lorberix.agency.app.module.house.base.sell_rent.SellRentFrag;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.f.BaseFrag;

import java.util.ArrayList;
import java.util.List;

public class SecondHouseFrag extends BaseFrag {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ll_tools)
    View ll_tools;

    /**
     * Tab titles read by getPageTitle; entry i must name the fragment at index i of the list built
     * in viewInitialization.
     */
    List<String> titles = new ArrayList<>();

    @Override
    public void baseInitialization() {
    }


    @Override
    public int setR_Layout() {
        return R.layout.frag_secondhouse;
    }

    @Override
    public void viewInitialization() {

        List<Fragment> fragments = new ArrayList<>();
        titles.add("出售");
        titles.add("出租");
        titles.add("租售");


        // Each page gets its one-based position as its argument: index 0 gets "1" and index 2 gets
        // "3". The click handler below depends on this to send the same value for the visible
        // page.
        fragments.add(SellRentFrag.newInstance("1"));
        fragments.add(SellRentFrag.newInstance("2"));
        fragments.add(SellRentFrag.newInstance("3"));

        // The child fragment manager makes the pages belong to this fragment. The state adapter
        // may remove off-screen pages and keep only their saved state.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
        // This must come after setAdapter so the tabs are built from the adapter's count and page
        // titles.
        tablayout.setupWithViewPager(viewPager);

        ll_tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("esf", true);
                // Current index plus one, e.g. the second tab (index 1) sends "2", which matches
                // the argument its page was created with.
                bundle.putString("type", (viewPager.getCurrentItem() + 1) + "");
                bundle.putString("cityCode", "2184");
                gotoActivity(SearchXqAct.class, false, bundle);
            }
        });
    }


    @Override
    public void onWakeBussiness() {

    }

    @Override
    public void doBusiness() {

    }

}
