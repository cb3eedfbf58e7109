// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), a chart renderer: only the members
// this app calls. Nothing is drawn: charts hold the data they are given, style settings are taken
// and not kept.
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
