/*
 * Hosts two clew list pages in a ViewPager, the house list at index 0 and the customer list at
 * index 1, with one label for each. Tapping a label moves the pager to that index, and each page
 * change re-marks which label is selected. The labels and the pager's indices must stay paired,
 * because both onClick and onPageSelected hard-code 0 for house and 1 for customer.
 */
package com.lorberix.agency.app.module.clew.base2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.ClewBaseFrag;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;

import framework.mvp1.base.f.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class ClewAct extends BaseAct  {


    @BindView(R.id.tv_house_xiansuo)
    TextView tvHouseXiansuo;
    @BindView(R.id.tv_custom_xiansuo)
    TextView tvCustomXiansuo;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int setR_Layout() {
        return R.layout.frag_clewbase2;
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        // The order of these adds fixes the indices: house must be added first and customer
        // second, or the labels would select the wrong page.
        List<Fragment> fragments = new ArrayList();
        fragments.add(ClewBaseFrag.newInstance(ClewBasePresenter.CLEWTYPE.HOUSE));//0
        fragments.add(ClewBaseFrag.newInstance(ClewBasePresenter.CLEWTYPE.CUSTOM));//1
        // The first page is shown without onPageSelected firing, so the house label is marked
        // selected here by hand.
        tvHouseXiansuo.setSelected(true);
        // The adapter returns the same two fragment instances from the list, so the page count is
        // always two.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Every index other than 0 is treated as the customer page, which holds while
                // there are only two pages.
                if (i == 0) {
                    tvHouseXiansuo.setSelected(true);
                    tvCustomXiansuo.setSelected(false);
                } else {
                    tvHouseXiansuo.setSelected(false);
                    tvCustomXiansuo.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void doReleaseSomething() {
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_house_xiansuo, R.id.tv_custom_xiansuo})
    public void onClick(View view) {
        // setCurrentItem fires onPageSelected whenever the page actually changes, and that
        // callback updates the labels' selected state; tapping the current page's label changes
        // nothing.
        switch (view.getId()) {
            case R.id.tv_house_xiansuo:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_custom_xiansuo:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
