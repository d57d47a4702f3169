package com.lorberix.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.lorberix.agency.app.module.other.country.CountryAct;
import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The country picker, started for request 50002 as its starter does: the stand-in's countries, the
 * common ones first and the rest by the pinyin initial of their Chinese name, and the A-Z bar
 * jumping to a letter (RegisterTest picks a country through it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountryTest {

    @Test
    public void countriesAreSortedByLetterAndTheBarJumpsToALetter() throws Exception {
        AppHost.startServer();
        Activity main = AppHost.startLoggedIn();
        CountryAct.startSelectCountryAct(main);
        CountryAct countries = (CountryAct) AppHost.next();
        ListView list = countries.findViewById(R.id.country_lvcountry);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            letters.add(((CountryBean) list.getAdapter().getItem(i)).getFirst_name());
        }
        assertEquals("[常用, 常用, A, B, D, E, F, H, M, R, X, X, Y, Z]", letters.toString());
        AppHost.idle(200);
        AppHost.snap(countries, "countries");

        View bar = countries.findViewById(R.id.sidrbar);
        float y = bar.getHeight() * 4.5f / 28;
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        AppHost.idle(200);
        assertEquals("the bar's D jumps to Germany", "德国", ((CountryBean) list.getItemAtPosition(list.getFirstVisiblePosition())).getChinese());
    }
}
