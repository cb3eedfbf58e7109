package com.melbelia.RiAoSnackUser.AAChartCoreLib.AAChartConfiger;

/**
 * One data series of a chart: its name and its values, one per category.
 */
public class AASeriesElement {

    public String name;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
