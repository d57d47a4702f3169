/*
 * Shows news as tabs, one tab per category. doBusiness asks the presenter for the categories.
 * setNewsTypeData then builds one list fragment per category, keyed by the category id as text. It
 * attaches the titles and fragments to the ViewPager through the sliding tab bar.
 */
package com.lorberix.agency.app.module.home.workbench.news.listdetail.base;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.workbench.bean.Article2Bean;
import com.lorberix.agency.app.module.home.workbench.news.listdetail.frag.FNewsListDetailsFrag;
import com.flyco.tablayout.SlidingTabLayout;

import framework.mvp1.base.f.MvpAct;

import java.util.ArrayList;
import java.util.List;

public class NewsListDetailAct extends MvpAct<INewsListDetailView, INewsListDetailModel, NewsListDetailPresenter> implements INewsListDetailView {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private ArrayList<Fragment> fragments;
    private String[] titles;

    @Override
    public NewsListDetailPresenter initPresenter() {
        return new NewsListDetailPresenter();
    }

    @Override
    public void baseInitialization() {
        setStatusBarColor(Color.WHITE);
    }

    @Override
    public void viewInitialization() {
        setBackPress();
        setTitle("资讯");
    }

    @Override
    public void doBusiness() {
        presenter.getNewsTypeList();
    }

    @Override
    public void doReleaseSomething() {
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void doWakeUpBusiness() {
    }

    @Override
    public int setR_Layout() {
        return R.layout.act_newslistdetail;
    }

    @Override
    public void setNewsTypeData(List<Article2Bean> list) {
        // Reset on each call before the empty check, so a null or empty list leaves no fragments
        // and the tabs are never attached.
        fragments = new ArrayList<>();
        if (list == null || list.size() == 0) return;
        titles = new String[list.size()];
        // titles and fragments are filled in step, so index i pairs a tab title with the fragment
        // for the same category. The tab bar needs both to be the same length.
        for (int i = 0; i < list.size(); i++) {
            fragments.add(FNewsListDetailsFrag.newInstance(list.get(i).getId()+""));
            titles[i] = list.get(i).getTitle();
        }
        tablayout.setViewPager(viewpager, titles, this, fragments);
    }
}
