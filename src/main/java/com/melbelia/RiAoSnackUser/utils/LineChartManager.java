/*
 * Styles and fills an MPAndroidChart LineChart. The constructor caches the chart's left, right and
 * X axes, which the other methods change. Each showLineChart call first reapplies the shared
 * styling in initLineChart, then turns string y values into entries whose x is the list index and
 * sets the chart data. The axis, limit-line and description setters adjust the chart afterwards
 * and redraw it, and calling showLineChart after setXAxis resets the X minimum to 0.
 */
package com.melbelia.RiAoSnackUser.utils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * MPAndroidChart 折线图封装
 */

public class LineChartManager {
    private LineChart lineChart;
    private YAxis leftAxis; //左边Y轴

    private YAxis rightAxis; //右边Y轴

    private XAxis xAxis; //X轴

    public LineChartManager(LineChart mLineChart) {
        this.lineChart = mLineChart;
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
    }


    private void initLineChart() {
        lineChart.setDrawGridBackground(false); // 是否显示表格颜色
        lineChart.setDrawBorders(false); //是否在折线图上添加边框
        // Both axes animate over 1000 ms, and since each showLineChart runs this, every new data
        // set animates again.
        lineChart.animateY(1000, Easing.EasingOption.Linear);
        lineChart.animateX(1000, Easing.EasingOption.Linear);

        //图例
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);//设置图例的样式

        legend.setTextSize(11f); //设置字体大小
        //显示位置：底部、居左、水平排列
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴的显示在底部
        // A minimum of 0 lines up with the first entry, whose x is index 0.
        xAxis.setAxisMinimum(0f); //设置X轴最小值
        xAxis.setGranularity(1f); //设置X轴刻度间隔 避免出现重复的值
        // Only the left axis is drawn, although setYAxis keeps the right one's range in step.
        rightAxis.setEnabled(false); // 不绘制右侧y轴
    }


    private void initLineDataSet(LineDataSet lineDataSet,
                                 int color,
                                 boolean isHightlight) {
        //定义 线的颜色
        lineDataSet.setColor(color);
        //定义 折点颜色
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f); // 设置线宽
        lineDataSet.setCircleRadius(3f); // 设置折点圆的大小
        lineDataSet.setDrawCircleHole(false); //是否绘制中心空心
        lineDataSet.setValueTextSize(9f); // 设置显示值的文字大小
        // Area fill is on for the single-line chart and off when several lines are drawn.
        lineDataSet.setDrawFilled(isHightlight); //是否区域填充
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        //三次贝塞尔曲线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    /**
     * 一条线
     * @param xValues     x轴坐标集合
     * @param yValues     y轴坐标集合
     */
    public void showLineChart(List<String> xValues, List<String> yValues,
                              String lineName, int color
    ) {
        initLineChart();

        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < xValues.size(); i++) {
            // Only the size of xValues is used; yValues needs at least that many numeric strings,
            // since Float.parseFloat throws on text like "abc". For example, y values "3" and
            // "5.5" become points (0, 3) and (1, 5.5).
            entries.add(new Entry(i, Float.parseFloat(yValues.get(i))));
        }
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, lineName);
        initLineDataSet(lineDataSet, color, true);

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(lineDataSets);
        // Passing true forces exactly one label per x value.
        xAxis.setLabelCount(xValues.size(), true);
        lineChart.setData(lineData);
    }

    /**
     * 多条线
     * @param xValues x轴坐标集合
     * @param yValuesList 每条线的y轴坐标集合
     * @param lineNameList 每条线的名称
     * @param colors        每条曲线的颜色
     */
    public void showLineChart(List<String> xValues, List<List<String>> yValuesList,
                              List<String> lineNameList, List<Integer> colors) {
        initLineChart();
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

        for (int j = 0; j < yValuesList.size(); j++) {
            ArrayList<Entry> lineEntries = new ArrayList<>();
            for (int i = 0; i < yValuesList.get(j).size(); i++) {
                // 如果x轴的数量比对应的y轴数量少时，x取最后一个刻度
                int x = Math.min(i, xValues.size() - 1);

                // With three x values, a line of five values gets x positions 0, 1, 2, 2, 2; with
                // no x values every point gets x -1.
                lineEntries.add(new Entry(x, Float.parseFloat(yValuesList.get(j).get(i))));
            }
            // lineNameList and colors must each hold at least as many entries as yValuesList,
            // since index j reads all three.
            LineDataSet lineDataSet = new LineDataSet(lineEntries, lineNameList.get(j));
            initLineDataSet(lineDataSet, colors.get(j),false);
            lineDataSets.add(lineDataSet);
        }

        LineData lineData = new LineData(lineDataSets);
        xAxis.setLabelCount(xValues.size(), true);
        lineChart.setData(lineData);
    }

    /**
     * 设置y轴值
     *
     * @param max 最大值
     * @param min 最小值
     * @param labelCount 刻度数量
     */
    public void setYAxis(float max, float min, int labelCount) {
        // A range with max below min is ignored and leaves the axes unchanged; max equal to min is
        // accepted.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);//设置Y轴坐标最大值
        leftAxis.setAxisMinimum(min);//设置Y轴坐标最小值
        // false lets the chart choose a count near labelCount rather than forcing it.
        leftAxis.setLabelCount(labelCount, false);
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }


    public void setXAxis(float max, float min, int labelCount) {

        // A later showLineChart sets the minimum back to 0 but keeps this maximum.
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, true);
        lineChart.invalidate();
    }

    /*
     * 设置高限制线
     *
     * @param high
     * @param name
     */
    public void setHightLimitLine(float high, String name, int color) {
        if (name == null) {
            name = "高限制线";
        }

        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(2f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        // Each call adds another line to the left axis, so repeated calls stack lines rather than
        // moving one.
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /*
     * 设置低限制线
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // Drawn at width 4, twice the high line's, and with no colour set here, so the library
        // default applies.
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /*
     * 设置描述信息
     * @param str
     */
    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        // A new Description replaces any earlier one on each call.
        lineChart.setDescription(description);

        lineChart.invalidate();
    }

}
