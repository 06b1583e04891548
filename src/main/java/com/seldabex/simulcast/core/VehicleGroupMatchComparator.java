/*
 * Sorts vehicle groups by ascending start run, as returned by their consignors.
 */
package com.seldabex.simulcast.core;

import java.util.Comparator;

public class VehicleGroupMatchComparator implements Comparator<VehicleGroup> {

    public int compare(VehicleGroup vg1, VehicleGroup vg2) {
        return vg1.getStartRun().compareTo(vg2.getStartRun());
    }

}
