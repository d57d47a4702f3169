/*
 * Hosts the home screen's top tab strip and pager, whose pages depend on a server flag. doBusiness
 * asks HomePresenter for the flag, and so does each HomeTitleEvent received over EventBus. The
 * presenter calls back isShow, which builds a fresh title array and fragment list, installs a new
 * pager adapter and binds the SlidingTabLayout to it. A page listener set up in viewInitialization
 * restyles the tabs so the current one is larger and bold. EventBus registration in
 * baseInitialization is paired with unregistration in onDestroy.
 */
package com.lorberix.agency.app.module.home.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.home.college.CollegeFrag;
import com.lorberix.agency.app.module.home.kanban.KanbanFrag;
import com.lorberix.agency.app.module.home.workbench.WorkBenchFrag;
import com.lorberix.agency.common.eventbus.HomeTitleEvent;
import com.flyco.tablayout.SlidingTabLayout;

import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFrag extends MvpFrag<IHomeView, IHomeModel, HomePresenter> implements IHomeView {

    @BindView(R.id.view_status_bar_place)
    View viewStatusBarPlace;
    @BindView(R.id.tv_work_bench)
    TextView tvWorkBench;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    private String[] titles;
    /**
     * Replaced together with titles on each isShow call; the adapter reads this field, not a copy,
     * so positions here must line up with titles.
     */
    private List<Fragment> fragments; //创建一个容纳fragment的容器

    @Override
    public void baseInitialization() {
        // Paired with the unregister in onDestroy; EventBus refuses to register the same
        // subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread; each HomeTitleEvent requests the flag again, which
     * rebuilds the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(HomeTitleEvent event) {
        presenter.getWorkBench();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void viewInitialization() {
        ViewGroup.LayoutParams layoutParams = viewStatusBarPlace.getLayoutParams();
        // Sizes the spacer view to the system status bar height, so the header below it is pushed
        // down by exactly that amount.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        viewStatusBarPlace.setLayoutParams(layoutParams);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabView(position); // 当前需要支持粗体效果
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Restyles every tab: the one at pos gets 25sp bold and the rest get 18sp regular. For pos 1
     * with three tabs, tab 1 grows while tabs 0 and 2 shrink.
     */
    private void updateTabView(int pos) {
        int count = tablayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TextView textView = tablayout.getTitleView(i);
            if (i == pos) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void doBusiness() {
        // The pager has no adapter until this request's answer reaches isShow.
        presenter.getWorkBench();
    }


    @Override
    public int setR_Layout() {
        return R.layout.frag_home;
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @OnClick({R.id.tv_work_bench, R.id.tv_task, R.id.tv_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_work_bench:
                break;
            case R.id.tv_task:
                break;
            case R.id.tv_rank:
                break;
        }
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    /**
     * Rebuilds the pages from the flag: true gives WorkBenchFrag, KanbanFrag and CollegeFrag,
     * while false drops KanbanFrag and leaves two. New fragment instances are made on each call.
     */
    @Override
    public void isShow(boolean isShow) {
        //创建一个标题的数组
        if (isShow) {
            titles = new String[]{"工作台", "看板", "商学院"};
            fragments = new ArrayList<>();
            fragments.add(new WorkBenchFrag());
            fragments.add(new KanbanFrag());
            fragments.add(new CollegeFrag());
        } else {
            titles = new String[]{"工作台", "商学院"};
            fragments = new ArrayList<>();
            fragments.add(new WorkBenchFrag());
            fragments.add(new CollegeFrag());
        }

        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            @NonNull
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // Keyed by title: the pager keeps a fragment per id, so a position whose tab changed
            // with the role gets its own fragment instead of the former one.
            @Override
            public long getItemId(int position) {
                return titles[position].hashCode();
            }
        });

        // Binds the tabs to the pager using the titles array, so the tab count follows
        // titles.length, which equals fragments.size() in both branches.
        tablayout.setViewPager(viewpager, titles);

        // Styles tab 0 as selected here, since the page listener only runs on a page change; index
        // 0 exists in both branches.
        tablayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        tablayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        //默认加粗
    }
}
