/*
 * Hosts two status-filtered new-house lists in a tabbed pager, keeps the chosen city code and
 * opens the community search for the visible tab. viewInitialization builds both pages once;
 * doBusiness then asks the presenter for cities without a dialog, and setCityList stores them and
 * names the current city on the label. A tap on the city either shows the dialog straight away or,
 * while no cities are held, loads them with showChoice true so that the answer opens the dialog.
 * The chosen city updates cityCode and the label before it is broadcast.
 */
package com.lorberix.agency.app.module.house.base.newhouse.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorberix.agency.R;
import com.lorberix.agency.app.module.house.base.newhouse.city.CitySelectBean;
import com.lorberix.agency.app.module.house.base.newhouse.zaishou_daishou.NewHouseSellFrag;
import com.lorberix.agency.app.module.house.base.searchxq.SearchXqAct;

import framework.mvp1.base.f.MvpFrag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The new-house page of HouseBaseFrag: two NewHouseSellFrag lists under a TabLayout, 在售
 * (newStatus "719") and 待售 ("721"), a city choice and the community search. Choosing a city
 * posts its CitySelectBean.DataBean on EventBus, which both lists receive and reload by; the
 * search opens SearchXqAct for the current tab's status in the chosen city.
 */
public class NewHouseFrag extends MvpFrag<NewHouseView, NewHouseModel, NewHousePresenter> implements NewHouseView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * The city the lists show; "2184" is the lists' own default until a city is chosen.
     */
    private String cityCode = "2184";
    /**
     * Starts empty, so the first city tap triggers a load; setCityList replaces it wholesale, and
     * the dialog's item positions line up with it.
     */
    private List<CitySelectBean.DataBean> cityList = new ArrayList<>();
    /**
     * Index i is both the tab position and the status given to that tab's list, so tab 0 is 719
     * and tab 1 is 721; the order must match the titles list.
     */
    private final String[] newStatus = {"719", "721"};

    @Override
    public NewHousePresenter initPresenter() {
        return new NewHousePresenter();
    }

    @Override
    public int setR_Layout() {
        return R.layout.frag_newhouse;
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {
        final List<String> titles = new ArrayList<>();
        titles.add("在售");
        titles.add("待售");
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(NewHouseSellFrag.newInstance(newStatus[0]));
        fragments.add(NewHouseSellFrag.newInstance(newStatus[1]));
        // The adapter hands back the prebuilt instances from the list, through the child fragment
        // manager because the pages live inside this fragment.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void doBusiness() {
        // Loads the cities quietly, to show the current city's name.
        presenter.getCityList(false);
    }

    @Override
    public void onWakeBussiness() {

    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @OnClick({R.id.tv_city, R.id.ll_tools})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // An empty list means the quiet load has not answered yet or found no cities, so a
                // user-asked load follows, and its answer opens the dialog.
                if (cityList.size() == 0) {
                    presenter.getCityList(true);
                } else {
                    showCityChoice();
                }
                break;
            case R.id.ll_tools:
                Bundle bundle = new Bundle();
                bundle.putBoolean("esf", false);
                // getCurrentItem picks the status of the visible tab, e.g. on the second tab type
                // is "721".
                bundle.putString("type", newStatus[viewPager.getCurrentItem()]);
                bundle.putString("cityCode", cityCode);
                gotoActivity(SearchXqAct.class, false, bundle);
                break;
        }
    }

    @Override
    public void setCityList(List<CitySelectBean.DataBean> list, boolean showChoice) {
        // The loop may match no city, leaving the label as it was; if several cities share the id,
        // the last match sets the text.
        cityList = list;
        for (CitySelectBean.DataBean city : list) {
            if (cityCode.equals(city.getId())) {
                tvCity.setText(city.getName());
            }
        }
        // The size check keeps an empty answer from opening an empty dialog.
        if (showChoice && list.size() > 0) {
            showCityChoice();
        }
    }

    /**
     * Lists the cities; the chosen one becomes the current city and is posted to the lists.
     */
    private void showCityChoice() {
        String[] names = new String[cityList.size()];
        for (int i = 0; i < cityList.size(); i++) {
            names[i] = cityList.get(i).getName();
        }
        new AlertDialog.Builder(getMContext())
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is a position in names, built from cityList in the same order, so
                        // it picks the matching city.
                        CitySelectBean.DataBean city = cityList.get(which);
                        cityCode = city.getId();
                        tvCity.setText(city.getName());
                        // Posting on the default bus is the only way this fragment passes the new
                        // city on; it calls nothing on the list pages directly.
                        EventBus.getDefault().post(city);
                    }
                })
                .show();
    }
}
