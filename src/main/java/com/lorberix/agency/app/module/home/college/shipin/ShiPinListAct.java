/*
 * Opens with an empty pager, asks the presenter for the categories in doBusiness, and fills the
 * tabs when setClassityList receives them. Each category becomes one fragment, and the titles and
 * fragments are handed together to the tab layout. Both arrays are rebuilt on every delivery, so a
 * later answer replaces the earlier set.
 */
package com.lorberix.agency.app.module.home.college.shipin;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.college.shipin.frag.ShiPinFrag;
import com.lorberix.agency.app.module.home.college.wenzhang.ClassityBean;

import framework.mvp1.base.f.MvpAct;

import java.util.ArrayList;
import java.util.List;

/**
 * Business school videos: one tab and one video list fragment for each video category the server
 * returns. A video opens CollegeDetailAct.
 */
public class ShiPinListAct extends MvpAct<ShiPinTitleView, ShiPinTitleModel, ShiPinTitlePresenter> implements ShiPinTitleView {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * fragments and titles run in parallel: index i of each belongs to category i, and the tab
     * layout pairs them by position.
     */
    private ArrayList<Fragment> fragments;
    private String[] titles;

    @Override
    public ShiPinTitlePresenter initPresenter() {
        return new ShiPinTitlePresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_shipin_list;
    }

    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle("视频");
    }

    @Override
    public void doBusiness() {
        presenter.getVideoClassty();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public void doWakeUpBusiness() {

    }

    /**
     * Builds tab i with category i's title and its video list. A null or empty list leaves the
     * tab layout unbound.
     */
    @Override
    public void setClassityList(List<ClassityBean> list) {
        // The list is replaced before the null check, so even an empty answer drops the previous
        // fragments, while titles and the already bound tabs keep their old state.
        fragments = new ArrayList<>();
        if (list != null && list.size() != 0) {
            titles = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // The fragment reads this id back from its arguments. For example, category id "7"
                // yields a page whose requests carry classify_id "7".
                fragments.add(ShiPinFrag.newInstance(list.get(i).getId()));
                titles[i] = list.get(i).getTitle();
            }
            // The activity is passed so the tab layout can build the pager's fragment adapter from
            // it.
            tablayout.setViewPager(viewpager, titles, ShiPinListAct.this, fragments);
        }
    }
}
