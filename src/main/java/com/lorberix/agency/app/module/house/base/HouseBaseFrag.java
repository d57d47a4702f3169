/*
 * House screen with two swipeable pages, SecondHouseFrag at position 0 and NewHouseFrag at
 * position 1, under a pair of text headers, plus a button that opens a PopHouseGather popup.
 * viewInitialization sizes a placeholder view to the status bar, then installs the adapter and a
 * page listener. That listener is the one place that restyles the headers. Header clicks only move
 * the pager and leave the restyling to the listener. A new popup is created on each button click
 * and closed in onResume if it is still showing.
 */
package com.lorberix.agency.app.module.house.base;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.newhouse.base.NewHouseFrag;
import com.lorberix.agency.app.module.house.base.secondhouse.SecondHouseFrag;

import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseBaseFrag extends MvpFrag<IHouseBaseView, IHouseBaseModel, HouseBasePresenter> implements IHouseBaseView {

    /**
     * Latest popup created by onClick; null until the popup button is first clicked.
     */
    private PopHouseGather popHouseGather;

    @BindView(R.id.tv_second_house)
    TextView tvSecondHouse;
    @BindView(R.id.tv_new_house)
    TextView tvNewHouse;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_status_bar_place)
    View viewStatusBarPlace;

    /**
     * 业务调用
     */
    @Override
    public void doBusiness() {
    }

    /**
     * 唤醒业务调用
     */
    @Override
    public void onWakeBussiness() {
    }

    /**
     * 注册Presenter
     */
    @Override
    public HouseBasePresenter initPresenter() {
        return new HouseBasePresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_housebase;
    }

    /**
     * 初始化基础参数
     */
    @Override
    public void baseInitialization() {

    }

    /**
     * 初始化View
     */
    @Override
    public void viewInitialization() {
        // Setting the placeholder's height to the status bar height pushes the content below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = viewStatusBarPlace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        viewStatusBarPlace.setLayoutParams(layoutParams);

        // Page order is fixed here: position 0 is SecondHouseFrag and 1 is NewHouseFrag, matching
        // onPageSelected and onClick.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SecondHouseFrag());
        fragments.add(new NewHouseFrag());
        // Page 0 shows first without calling onPageSelected, so its selected state is set by hand;
        // its size and typeface stay as the layout defines them.
        tvSecondHouse.setSelected(true);
        // FragmentPagerAdapter keeps each page fragment in the child manager once created.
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
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 counts as the new-house page; with two pages that is
                // position 1.
                if (position == 0) {
                    tvSecondHouse.setSelected(true);
                    // setTextSize(float) uses sp, so the selected header is 25sp bold and the
                    // other is 18sp regular.
                    tvSecondHouse.setTextSize(25);
                    tvSecondHouse.setTypeface(Typeface.DEFAULT_BOLD);

                    tvNewHouse.setSelected(false);
                    tvNewHouse.setTextSize(18);
                    tvNewHouse.setTypeface(Typeface.DEFAULT);
                } else {
                    tvSecondHouse.setSelected(false);
                    tvSecondHouse.setTextSize(18);
                    tvSecondHouse.setTypeface(Typeface.DEFAULT);

                    tvNewHouse.setSelected(true);
                    tvNewHouse.setTextSize(25);
                    tvNewHouse.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a popup left open when the fragment resumes; its dismiss listener then restores
        // the window's full opacity.
        if (popHouseGather != null && popHouseGather.isShow()) {
            popHouseGather.dismiss();
        }
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @OnClick({R.id.tv_second_house, R.id.tv_new_house, R.id.iv_lufang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_second_house:
                // Moving to another page fires onPageSelected, which restyles the headers;
                // clicking the current page's header changes nothing.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_new_house:
                viewPager.setCurrentItem(1);
                break;
            case R.id.iv_lufang:
                // The popup casts this context to Activity and to BaseAct, so the host must be
                // both.
                popHouseGather = new PopHouseGather(getMContext());
                popHouseGather.showPop(view);
                break;
        }
    }
}
