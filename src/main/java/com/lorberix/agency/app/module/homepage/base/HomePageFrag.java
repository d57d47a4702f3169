/*
 * Home-page fragment that shows a tab strip over a ViewPager, built on the MVP base fragment with
 * HomePagePresenter as its presenter. viewInitialization fills the four tab titles. It then
 * installs a state-saving pager adapter that serves pages from the fragments list and takes their
 * labels from titles. Last, it links the TabLayout to the pager so tabs and pages follow each
 * other. Both lists are shared by the adapter through the anonymous class, so their sizes and
 * order must agree by position.
 */
package com.lorberix.agency.app.module.homepage.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.homepage.base.bean.HpIndexBean;
import com.lorberix.agency.app.module.homepage.base.model.IHomePageModel;
import com.lorberix.agency.app.module.homepage.base.presenter.HomePagePresenter;
import com.lorberix.agency.app.module.homepage.base.view.IHomePageView;
import com.google.android.material.tabs.TabLayout;

import framework.mvp1.base.f.MvpFrag;

import java.util.ArrayList;
import java.util.List;

public class HomePageFrag extends MvpFrag<IHomePageView, IHomePageModel, HomePagePresenter> implements IHomePageView {

    /**
     * Assigned by HomePageFrag_ViewBinding from the inflated layout and set back to null when it
     * unbinds.
     */
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;

    public String name = "";

    /**
     * Tab labels, read by position in getPageTitle.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Page fragments served by the adapter; its size alone sets the page count.
     */
    private List<Fragment> fragments = new ArrayList<>();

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
    public HomePagePresenter initPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public int setR_Layout() {
        // The layout must contain vp_content and tl_tabs, because the binding looks them up as
        // required views.
        return R.layout.frag_homepage;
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
        // Titles are appended rather than replaced, so a second call on the same instance would
        // leave eight labels.
        titles.add("全部");
        titles.add("重点");
        titles.add("有意向");
        titles.add("待开发");
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // host activity.
        vp_content.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from fragments, not titles, so titles must hold at least as many
                // entries as fragments.
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // If fragments held five pages, position 4 would throw IndexOutOfBoundsException
                // here, since titles has four entries.
                return titles.get(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of
                // keeping existing ones.
                return POSITION_NONE;
            }
        });
        // Keeps one page on each side of the current one alive.
        vp_content.setOffscreenPageLimit(1);
        // Builds one tab per adapter page from getPageTitle, and keeps the tab selection and the
        // pager position in step.
        tl_tabs.setupWithViewPager(vp_content);
    }

    @Override
    public Context getMContext() {
        // getContext returns null while the fragment is not attached.
        return getContext();
    }

    @Override
    public void showBannerData(List<HpIndexBean.BannerBean> bannerList) {

    }

    @Override
    public void showHomePageData() {

    }

    public void onDestroy() {
        super.onDestroy();
    }
}
