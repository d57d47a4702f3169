/*
 * Hosts a screen with a fixed title where a TabLayout switches between four ViewPager pages.
 * viewInitialization binds the views, fills titles and fragments in matching order, installs a
 * FragmentStatePagerAdapter and then links the tabs to the pager, which takes tab labels from
 * getPageTitle. The first page is a NewHouseCollectFrag, and the other three are GuanzhuFrag
 * instances given the type codes 1, 2 and 3. The doBusiness, wake-up and release hooks do nothing.
 */
package com.lorberix.agency.app.module.myself.guanzhu;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.myself.guanzhu.fragment.GuanzhuFrag;
import com.lorberix.agency.app.module.myself.guanzhu.newhousecollectfrag.NewHouseCollectFrag;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.f.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class GuanzhuAct extends BaseAct{
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels at the same indexes as the fragments list; getPageTitle reads this list by
     * position, so both lists must keep the same length and order.
     */
    List<String> titles=new ArrayList<>();
    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_guanzhu;
    }

    @Override
    public void viewInitialization() {
        // Binding has to come before the tablayout and viewPager fields are used below.
        ButterKnife.bind(this);
        setBackPress();
        setTitle("关注房源");

        List<Fragment> fragments=new ArrayList<>();
        titles.add("新房");
        titles.add("出售");
        titles.add("出租");
        titles.add("租售");
        fragments.add(new NewHouseCollectFrag());
        // The strings 1, 2 and 3 become the transaction type that each GuanzhuFrag passes to its
        // presenter's request.
        fragments.add(GuanzhuFrag.newInstance("1"));
        fragments.add(GuanzhuFrag.newInstance("2"));
        fragments.add(GuanzhuFrag.newInstance("3"));
        // getItem hands back the prebuilt instance at that index rather than creating a new
        // fragment.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @NonNull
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
        // Creates one tab per adapter page, labelled from getPageTitle.
        tablayout.setupWithViewPager(viewPager);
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
