// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not served by
// the Maven registry here). The data of a pie chart: one data set.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class PieData {
    private final List<PieDataSet> dataSets;

    public PieData(PieDataSet dataSet) {
        dataSets = Collections.singletonList(dataSet);
    }

    public List<PieDataSet> getDataSets() {
        return dataSets;
    }
}
