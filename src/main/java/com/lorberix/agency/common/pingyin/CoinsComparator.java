/*
 * Orders strings by their first character only. Strings with the same first character tie, '@'
 * sorts before everything, '#' after everything, and others compare by char value. An empty string
 * throws on charAt(0).
 */
package com.lorberix.agency.common.pingyin;

import java.util.Comparator;

public class CoinsComparator implements Comparator<String> {


    @Override
    public int compare(String o1, String o2) {

        if (o1.charAt(0) == o2.charAt(0)) {
            return 0;
        } else if (String.valueOf(o1.charAt(0)).equals("@") || String.valueOf(o2.charAt(0)).equals("#")) {
            return -1;
        } else if (String.valueOf(o1.charAt(0)).equals("#") || String.valueOf(o2.charAt(0)).equals("@")) {
            return 1;
        } else {
            return String.valueOf(o1.charAt(0)).compareTo(String.valueOf(o2.charAt(0)));
        }

    }


}
