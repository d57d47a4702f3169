package com.lorberix.agency.app.module.clew2.accurate_clew.house_clew;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew2.accurate_clew.callrecord.CallClewRecordFrag;
import com.lorberix.agency.app.module.clew2.accurate_clew.house_clew.list.HouseClewListFrag;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.f.BaseFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * The house tab of AccurateClewAct: the agent's house clues that he follows up ("1"), those not
 * followed for three days ("2"), and the call records made to house clues (type "1").
 */
public class HouseClewFrag extends BaseFrag {

    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int setR_Layout() {
        return R.layout.frag_accurate_clew_tabs;
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {
        titles.clear();
        fragments.clear();
        // titles and fragments go by the same index.
        titles.add("我跟进的");
        titles.add("3天未跟进");
        titles.add("通话记录");
        addPages(fragments);

        vp_content.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
        // All three pages stay alive, so each keeps its list and its EventBus subscription.
        vp_content.setOffscreenPageLimit(2);
        tl_tabs.setupWithViewPager(vp_content);
    }

    /** The three pages, in the order of the titles. */
    protected void addPages(List<Fragment> fragments) {
        fragments.add(HouseClewListFrag.newInstance("1"));
        fragments.add(HouseClewListFrag.newInstance("2"));
        fragments.add(CallClewRecordFrag.newInstance("1"));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWakeBussiness() {

    }
}
