/*
 * Hosts four ClewListFrag pages in a ViewPager with matching tabs, and lets the user switch every
 * page between the CUSTOM and HOUSE clew types. newInstance stores the starting type in the
 * arguments, and viewInitialization reads it back to build the pages. Both the pages and the tab
 * titles live in instance lists that the pager adapter reads. viewInitialization relies on the
 * ButterKnife-bound view fields already being set when it runs.
 */
package com.lorberix.agency.app.module.clew.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.clew.base.model.IClewBaseModel;
import com.lorberix.agency.app.module.clew.base.presenter.ClewBasePresenter;
import com.lorberix.agency.app.module.clew.base.view.IClewBaseView;
import com.lorberix.agency.app.module.clew.list.ClewListFrag;
import com.google.android.material.tabs.TabLayout;
import com.pedaily.yc.ycdialoglib.selectDialog.CustomSelectDialog;

import framework.mvp1.base.f.MvpFrag;
import framework.mvp1.base.util.StatusBarUtils;
import framework.mvp1.base.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class ClewBaseFrag extends MvpFrag<IClewBaseView, IClewBaseModel, ClewBasePresenter>
        implements IClewBaseView {

    public String name = "";

    /**
     * The fragment must be created here, because viewInitialization reads the "type" argument with
     * a cast and has no fallback when the arguments are missing.
     */
    public static ClewBaseFrag newInstance(ClewBasePresenter.CLEWTYPE clewtype) {
        ClewBaseFrag fragment = new ClewBaseFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", clewtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override

    public ClewBasePresenter initPresenter() {
        return new ClewBasePresenter();
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {

        // Both lists are cleared before they are refilled, because the fragment's fields outlive
        // its view and would otherwise grow each time the view is rebuilt.
        titles.clear();
        titles.add("我跟进的");
        titles.add("公海");
        titles.add("3天未跟进");
        titles.add("通话记录");

        // Makes the placeholder exactly as tall as the status bar, so the content that follows
        // starts below it.
        ViewGroup.LayoutParams layoutParams = viewStatusBarPlace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        viewStatusBarPlace.setLayoutParams(layoutParams);
        type = (ClewBasePresenter.CLEWTYPE) getArguments().getSerializable("type");
        fragments.clear();
        // Each page gets a tab index ("0" to "3", in the same order as the titles) and the same
        // starting clew type.
        fragments.add(ClewListFrag.newInstance("0",type));
        fragments.add(ClewListFrag.newInstance("1",type));
        fragments.add(ClewListFrag.newInstance("2",type));
        fragments.add(ClewListFrag.newInstance("3",type));

        // The adapter serves pages and titles straight from the two lists. POSITION_NONE makes the
        // pager treat every page as changed when the data set is notified, so the pages are
        // rebuilt.
        vp_content.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return FragmentStatePagerAdapter.POSITION_NONE;
            }
        });
        // Keeps one page on each side of the current page alive.
        vp_content.setOffscreenPageLimit(1);
        // Builds one tab per page and labels it from getPageTitle, which reads the titles list.
        tl_tabs.setupWithViewPager(vp_content);


        // This local list holds only the two selector labels and is separate from the tab-title
        // field. The dialog position indexes it.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.clewbase_toptab_1));
        titles.add(getString(R.string.clewbase_toptab_2));
        ll_changetype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pick updates the label and pushes the chosen type to all four pages. For
                // example, picking position 1 shows the second label and calls
                // changeClewType(HOUSE) on each page. The type field itself is not changed.
                ToolUtils.showDialog(getMContext(), new CustomSelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        tv_clewtypetx.setText(titles.get(position));
                        // Only position 0 selects CUSTOM; any other position selects HOUSE.
                        if (position == 0) {
                            for (Fragment fragment : fragments) {
                                if (fragment instanceof ClewListFrag) {
                                    ClewListFrag fragment1 = (ClewListFrag) fragment;
                                fragment1.changeClewType(ClewBasePresenter.CLEWTYPE.CUSTOM);
                                }
                            }
                        } else {
                            for (Fragment fragment : fragments) {
                                if (fragment instanceof ClewListFrag) {
                                    ClewListFrag fragment1 = (ClewListFrag) fragment;
                                    fragment1.changeClewType(ClewBasePresenter.CLEWTYPE.HOUSE);
                                }
                            }
                        }
                    }
                }, titles);
            }
        });

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_clewbase;
    }

    @Override
    public void onWakeBussiness() {
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @BindView(R.id.view_status_bar_place)
    View viewStatusBarPlace;
    @BindView(R.id.ll_changetype)
    View ll_changetype;
    @BindView(R.id.tv_clewtypetx)
    TextView tv_clewtypetx;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    /**
     * Tab labels in page order. The adapter reads this list, so its size has to match the
     * fragments list.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The starting type from the arguments. It is not updated when the user switches types.
     */
    private ClewBasePresenter.CLEWTYPE type;
}
