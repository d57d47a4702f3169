/*
 * Orders CountryBean items by first_name. Equal names tie, "@" sorts first, "#" sorts last, and
 * everything else compares with String.compareTo, so "@" < "A" < "B" < "#".
 */
package com.lorberix.agency.common.pingyin;

import com.lorberix.agency.app.module.other.country.adapter.bean.CountryBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CountryBean> {


    @Override
    public int compare(CountryBean lhs, CountryBean rhs) {
        if (lhs.getFirst_name().equals(rhs.getFirst_name())) {
            return 0;
        } else if (lhs.getFirst_name().equals("@") || rhs.getFirst_name().equals("#")) {
            return -1;
        } else if (lhs.getFirst_name().equals("#") || rhs.getFirst_name().equals("@")) {
            return 1;
        } else {
            return lhs.getFirst_name().compareTo(rhs.getFirst_name());
        }
    }


}
