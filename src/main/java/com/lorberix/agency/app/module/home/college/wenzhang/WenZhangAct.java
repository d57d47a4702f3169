/*
 * Shows article categories as tabs. doBusiness asks the presenter for the category list.
 * setClassityList then builds one WenZhangFrag per category, keyed by its id, and attaches the
 * fragments and titles to the sliding tab layout over the view pager.
 */
package com.lorberix.agency.app.module.home.college.wenzhang;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.college.wenzhang.frag.WenZhangFrag;
import com.flyco.tablayout.SlidingTabLayout;

import framework.mvp1.base.f.MvpAct;

import java.util.ArrayList;
import java.util.List;

public class WenZhangAct extends MvpAct<WenZhangTitleView,WenZhangTitleModel,WenZhangTitlePresenter> implements WenZhangTitleView {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> fragments;
    private String[] titles;

    @Override
    public WenZhangTitlePresenter initPresenter() {
        return new WenZhangTitlePresenter();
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
        setTitle("文章");
    }

    @Override
    public void doBusiness() {
        presenter.getNewsClassty();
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



    @Override
    public void setClassityList(List<ClassityBean> list) {
        // The fragment list is rebuilt on every call. If the list is null or empty, titles stays
        // unset and the tab layout is never attached to the pager, so the screen shows no pages.
        fragments=new ArrayList<>();
        if (list!=null&&list.size()!=0){
            titles=new String[list.size()];
            for (int i=0;i<list.size();i++){
                // Index i is the same in fragments and titles, so tab i is labelled with the title
                // of the category whose id page i loads.
                fragments.add(WenZhangFrag.newInstance(list.get(i).getId()));
                titles[i]=list.get(i).getTitle();
            }
            tablayout.setViewPager(viewpager,titles,WenZhangAct.this,fragments);
        }
    }
}
