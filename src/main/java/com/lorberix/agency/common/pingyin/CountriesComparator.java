/*
 * Orders CountryBean items by first_name. "@" and the localized common label come first, "#" comes
 * last, and other names compare with String.compareTo. A rank helper makes names of the same
 * special group tie.
 */
package com.lorberix.agency.common.pingyin;

import com.lorberix.agency.R;
import com.lorberix.agency.app.MyApplication;
import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;

import java.util.Comparator;

public class CountriesComparator implements Comparator<CountryBean> {
    @Override
    public int compare(CountryBean lhs, CountryBean rhs) {
        int lhsRank = rank(lhs.getFirst_name());
        // Two names of the same special rank tie, for example "@" against the common label, both
        // rank 0. Rank-1 names fall through and are compared as strings.
        if (lhsRank != 1 && lhsRank == rank(rhs.getFirst_name())) {
            return 0;
        }
        if (lhs.getFirst_name().equals("@") || rhs.getFirst_name().equals("#") || lhs.getFirst_name().equals(MyApplication.getApp().getString(R.string.common))) {
            return -1;
        } else if (lhs.getFirst_name().equals("#") || rhs.getFirst_name().equals("@") || rhs.getFirst_name().equals(MyApplication.getApp().getString(R.string.common))) {
            return 1;
        } else {
            return lhs.getFirst_name().compareTo(rhs.getFirst_name());
        }
    }

    /**
     * Ranks 0 for "@" or the common label, 2 for "#", and 1 for any other name.
     */
    private static int rank(String name) {
        if (name.equals("@") || name.equals(MyApplication.getApp().getString(R.string.common))) {
            return 0;
        }
        return name.equals("#") ? 2 : 1;
    }

    /**
     * Overload outside the Comparator contract that compares only first characters: '@' first, '#'
     * last, others by char value.
     */
    public int compare(String o1, String o2) {
        if (String.valueOf(o1.charAt(0)).equals("@") || String.valueOf(o2.charAt(0)).equals("#")) {
            return -1;
        } else if (String.valueOf(o1.charAt(0)).equals("#") || String.valueOf(o2.charAt(0)).equals("@")) {
            return 1;
        } else {
            return String.valueOf(o1.charAt(0)).compareTo(String.valueOf(o2.charAt(0)));
        }
    }
}
