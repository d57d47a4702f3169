/*
 * Tabbed page that shows three child fragments for one record id: follow-up, look and operation.
 * The id enters through newInstance as the "id" argument. viewInitialization passes it to each
 * child fragment, then links a SlidingTabLayout to a ViewPager that pages through them.
 */
package com.lorberix.agency.app.module.custom.detail.actionlog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.custom.detail.actionlog.followup.FollowUpFrag;
import com.lorberix.agency.app.module.custom.detail.actionlog.look.LookFrag;
import com.lorberix.agency.app.module.custom.detail.actionlog.operating.OperationFrag;
import com.flyco.tablayout.SlidingTabLayout;

import framework.mvp1.base.f.BaseFrag;

import java.util.ArrayList;

public class ActionLogFrag extends BaseFrag {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] titles;
    private ArrayList<Fragment> fragments;

    /**
     * Puts the id into the arguments; a fragment made without this method has no arguments, and
     * viewInitialization would then throw a NullPointerException.
     */
    public static ActionLogFrag newInstance(String id) {
        ActionLogFrag actionLogFrag = new ActionLogFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        actionLogFrag.setArguments(bundle);
        return actionLogFrag;
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_action_log;
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {
        // Titles and fragments are in the same order, so tab i labels page i; both must change
        // together.
        titles = new String[]{"跟进", "带看", "操作"};
        fragments = new ArrayList<>();

        fragments.add(FollowUpFrag.newInstance(getArguments().getString("id")));
        fragments.add(LookFrag.newInstance(getArguments().getString("id")));
        fragments.add(OperationFrag.newInstance(getArguments().getString("id")));

        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Called after the adapter is set, because the tab layout builds its tabs from the pager.
        tablayout.setViewPager(viewPager, titles);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public void doBusiness() {

    }
}
