/*
 * Orders sales by sale date ascending, using the date's own compareTo.
 */
package com.seldabex.simulcast.core.comparator;

import com.seldabex.simulcast.core.Sale;

import java.util.Comparator;

public class SaleDateComparator implements Comparator<Sale> {
    @Override
    public int compare(Sale s1, Sale s2) {
        return s1.getSaleDate().compareTo( s2.getSaleDate() );
    }
}
