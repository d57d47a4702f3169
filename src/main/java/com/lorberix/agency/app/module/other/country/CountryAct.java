/*
 * Shows a country list, lets the user pick one entry, and returns that choice to the activity that
 * opened it. Loading starts in doBusiness through the presenter, and lists arrive in setListData,
 * which sorts the first list and builds the adapter from it. A side letter bar scrolls the list to
 * the first row for the touched letter. Tapping a row puts that CountryBean into the result and
 * closes the screen.
 */
package com.lorberix.agency.app.module.other.country;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorberix.agency.R;
import com.lorberix.agency.app.module.other.country.adapter.CountryAdapter;
import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;
import com.lorberix.agency.app.module.other.country.model.ICountryModel;
import com.lorberix.agency.app.module.other.country.presenter.CountryPresenter;
import com.lorberix.agency.app.module.other.country.view.ICountryView;
import com.lorberix.agency.common.pingyin.CharacterParser;
import com.lorberix.agency.common.pingyin.CountriesComparator;
import com.lorberix.agency.views.my.SlideBar;

import framework.mvp1.base.f.MvpAct;

import java.util.Collections;
import java.util.List;

public class CountryAct extends MvpAct<ICountryView, ICountryModel, CountryPresenter> implements ICountryView {

    private ListView sortListView;
    private SlideBar slideBar;
    private TextView dialog;
    private CountryAdapter adapter;
    private CharacterParser characterParser;
    private CountriesComparator countriesComparator;

    /**
     * The context must be an Activity, or the cast fails; 50002 is the request code the caller
     * sees when the pick comes back.
     */
    public static void startSelectCountryAct(Context mContext) {
        Intent intent = new Intent(mContext, CountryAct.class);
        ((Activity) mContext).startActivityForResult(intent, 50002);
    }

    @Override
    public void baseInitialization() {

    }

    @Override
    public void viewInitialization() {
        characterParser = CharacterParser.getInstance();
        slideBar = (SlideBar) findViewById(R.id.sidrbar);
        // A touch can happen before any data has loaded, which is why the adapter is checked for
        // null; a letter with no matching row returns -1 and leaves the scroll position where it
        // was.
        slideBar.setOnTouchingLetterChangedListener(
                new SlideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        if (adapter != null) {
                            int position = adapter.getPositionForSection(s);
                            if (position != -1) {
                                sortListView.setSelection(position);
                            }

                        }
                    }
                });

        countriesComparator = new CountriesComparator();
        dialog = (TextView) findViewById(R.id.dialog);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {


                        // The result uses result code 1 and the bundle key "CountryBean", so the
                        // caller must read the pick with that same key.
                        CountryBean select = (CountryBean) adapter.getItem(position);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CountryBean", select);
                        intent.putExtras(bundle);
                        setResult(1, intent);
                        finish();
                    }
                });
    }
    @Override
    public void doBusiness() {
        // Starts loading the country entries through the presenter; lists come back into this view
        // through setListData.
        presenter .getCountryData();
    }

    @Override
    public void setListData(List<CountryBean> SourceDateList) {
        // Only the first list is sorted, in place, with countriesComparator before the adapter is
        // built. Later lists replace the data in the order they are given, so they need to be
        // sorted already for the letter headings and jumps to line up.
        if (adapter == null) {

            Collections.sort(SourceDateList, countriesComparator);
            adapter = new CountryAdapter(this, SourceDateList);
            sortListView.setAdapter(adapter);
        } else {
            adapter.updateListView(SourceDateList);
        }
    }

    @Override
    public void doReleaseSomething() {

    }

    @Override
    public int setR_Layout() {
        return R.layout.act_country;
    }

    @Override
    public void doWakeUpBusiness() {

    }

    @Override
    public CountryPresenter initPresenter() {
        // Supplies the presenter instance for this screen.
        return new CountryPresenter();
    }

    @Override
    public Context getMContext() {
        // The activity itself serves as the context the presenter asks for.
        return this;
    }
}
