/*
 * Holds chart options that AAChartView serialises with fastjson into its page, on the first draw
 * or on a refresh. Each builder method stores its argument in the same-named public field and
 * returns this, so calls chain. Unset fields stay null, and fastjson leaves null fields out of the
 * JSON by default.
 */
package com.melbelia.RiAoSnackUser.AAChartCoreLib.AAChartConfiger;

/**
 * The options of a chart, set through fluent builder methods. The public fields are what the
 * chart page receives as JSON.
 */
public class AAChartModel {

    public String chartType;
    public String title;
    public String subtitle;
    public String yAxisTitle;
    /**
     * Boxed Boolean and Float rather than primitives, so an unset option stays null and is left
     * out, instead of being sent as false or 0.
     */
    public Boolean yAxisVisible;
    public Float yAxisLineWidth;
    public String zoomType;
    /**
     * Typed Object, so fastjson writes whatever is given according to its runtime type.
     */
    public Object backgroundColor;
    /**
     * Labels of the x positions; each series' data array lines up with them by index.
     */
    public String[] categories;
    public Boolean dataLabelsEnabled;
    public Float yAxisGridLineWidth;
    public Object[] colorsTheme;
    public AASeriesElement[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean yAxisVisible) {
        this.yAxisVisible = yAxisVisible;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float yAxisLineWidth) {
        this.yAxisLineWidth = yAxisLineWidth;
        return this;
    }

    public AAChartModel zoomType(String zoomType) {
        this.zoomType = zoomType;
        return this;
    }

    public AAChartModel backgroundColor(Object backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    /**
     * Stores the array itself, so changing it afterwards changes what the next draw or refresh
     * sends.
     */
    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
