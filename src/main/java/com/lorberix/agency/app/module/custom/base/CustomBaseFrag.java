/*
 * Hosts the customer-source screen: a ViewPager of three BuyRentFrag pages sits under a row of
 * three tab labels, and each page is created with a different type string. Tapping a label moves
 * the pager. The pager's page-change listener then restyles the labels, so the labels follow the
 * pager whether the user taps or swipes. A fourth clickable view opens FazH5WebAct with a fixed
 * page path. All setup happens in viewInitialization, which relies on the bound view fields
 * already being filled in.
 */
package com.lorberix.agency.app.module.custom.base;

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
import com.lorberix.agency.app.module.custom.buy_rent.BuyRentFrag;
import com.lorberix.agency.app.module.other.fazh5.FazH5WebAct;

import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomBaseFrag extends MvpFrag<ICustomBaseView, ICustomBaseModel, CustomBasePresenter> implements ICustomBaseView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_buy_house)
    TextView tvBuyHouse;
    @BindView(R.id.tv_rent_house)
    TextView tvRentHouse;
    @BindView(R.id.tv_buyrent_house)
    TextView tv_buyrent_house;
    @BindView(R.id.view_status_bar_place)
    View viewStatusBarPlace;

    @Override
    public CustomBasePresenter initPresenter() {
        return new CustomBasePresenter();
    }

    @Override
    public void viewInitialization() {
        // Sizes the placeholder view to the device status bar height so the content below starts
        // under the bar. The params are set back so the view lays out again with the new height.
        ViewGroup.LayoutParams lp = viewStatusBarPlace.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(getActivity());
        viewStatusBarPlace.setLayoutParams(lp);

        List<Fragment> fragments = new ArrayList<>();
        // Only the first label's selection state is set here. Its size and typeface at start come
        // from the layout, because the pager does not call onPageSelected for the page it first
        // shows.
        tvBuyHouse.setSelected(true);
        // List order fixes the page indices used everywhere else: 0 is "SecondHand", 1 is "Tenant"
        // and 2 is "BuyRent". Both onPageSelected and onClick assume this order.
        fragments.add(BuyRentFrag.newInstance("SecondHand"));
        fragments.add(BuyRentFrag.newInstance("Tenant"));
        fragments.add(BuyRentFrag.newInstance("BuyRent"));
        // Uses the child fragment manager because the pages are nested inside this fragment. The
        // adapter just indexes the list, so with three entries getCount returns 3 and positions
        // run from 0 to 2.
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
                // Exactly one label ends up selected, drawn at size 25 and bold, while the other
                // two go back to 18 and regular. Any position other than 0 or 1 falls into the
                // last branch, which with three pages means position 2.
                if (position == 0) {
                    tvBuyHouse.setSelected(true);
                    tvBuyHouse.setTextSize(25);
                    tvBuyHouse.setTypeface(Typeface.DEFAULT_BOLD);

                    tvRentHouse.setSelected(false);
                    tvRentHouse.setTextSize(18);
                    tvRentHouse.setTypeface(Typeface.DEFAULT);

                    tv_buyrent_house.setSelected(false);
                    tv_buyrent_house.setTextSize(18);
                    tv_buyrent_house.setTypeface(Typeface.DEFAULT);
                } else if (position == 1) {
                    tvBuyHouse.setSelected(false);
                    tvBuyHouse.setTextSize(18);
                    tvBuyHouse.setTypeface(Typeface.DEFAULT);

                    tvRentHouse.setSelected(true);
                    tvRentHouse.setTextSize(25);
                    tvRentHouse.setTypeface(Typeface.DEFAULT_BOLD);

                    tv_buyrent_house.setSelected(false);
                    tv_buyrent_house.setTextSize(18);
                    tv_buyrent_house.setTypeface(Typeface.DEFAULT);
                } else {
                    tvBuyHouse.setSelected(false);
                    tvBuyHouse.setTextSize(18);
                    tvBuyHouse.setTypeface(Typeface.DEFAULT);

                    tvRentHouse.setSelected(false);
                    tvRentHouse.setTextSize(18);
                    tvRentHouse.setTypeface(Typeface.DEFAULT);

                    tv_buyrent_house.setSelected(true);
                    tv_buyrent_house.setTextSize(25);
                    tv_buyrent_house.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_custombase;
    }

    /**
     * Maps each label to its page index in the fragments list: tv_buy_house to 0, tv_rent_house to
     * 1 and tv_buyrent_house to 2. When the page actually changes, setCurrentItem triggers
     * onPageSelected, which restyles the labels.
     */
    @OnClick({R.id.tv_buy_house, R.id.tv_rent_house, R.id.tv_buyrent_house, R.id.iv_luke})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_house:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_rent_house:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_buyrent_house:
                viewPager.setCurrentItem(2);
                break;
            // Opens FazH5WebAct from the fragment's context with the path
            // "/pages/customer/add/add" and two label strings.
            case R.id.iv_luke:
                FazH5WebAct.startAct(getMContext(), "/pages/customer/add/add", "新增客源", "保存");
                break;
        }
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public void onWakeBussiness() {

    }

}
