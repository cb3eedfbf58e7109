// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), a chart renderer: only the members
// this app calls. Nothing is drawn: charts hold the data they are given, style settings are taken
// and not kept.
package com.github.mikephil.charting.components;

/** What both axes take: range, label count, granularity (display settings, not kept). */
public abstract class AxisBase {

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setGranularity(float granularity) {
    }

    public void setEnabled(boolean enabled) {
    }
}
