/*
 * Shows two pie charts built from a GoodsDataChartDto that arrives in the launching Bundle.
 * onGetBundle stores the DTO. init then draws the retail list into pieChat1 and the scatter list
 * into pieChat2. Each slice is sized by a goods count and labelled with a goods name.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.base.BaseActivity;
import com.melbelia.RiAoSnackUser.dto.GoodsDataChartDto;
import com.melbelia.RiAoSnackUser.utils.ToolUtils;
import com.melbelia.RiAoSnackUser.widget.PieChartManagger;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表分析
 */
public class ChartAnalysisActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    Toolbar toolbarTitle;
    @Bind(R.id.pie_chat1)
    PieChart pieChat1;
    @Bind(R.id.pie_chat2)
    PieChart pieChat2;

    /**
     * Set only from the Bundle, and both chart methods dereference it, so it must be stored under
     * the key "goodsDataChartDto".
     */
    private GoodsDataChartDto goodsDataChartDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        goodsDataChartDto = (GoodsDataChartDto) bundle.getSerializable("goodsDataChartDto");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showRetailChart();
        showScatterChart();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showRetailChart() {
        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (GoodsDataChartDto.RetailChartBean retailChartBean : goodsDataChartDto.getRetailChart()) {
            // Counts arrive as strings, so a value that is not a number makes Float.parseFloat
            // throw NumberFormatException and aborts the chart.
            pieEntries.add(new PieEntry(Float.parseFloat(retailChartBean.getGoodsCount()), retailChartBean.getGoodsName()));
            // One color is added per entry, in step with pieEntries. Color.parseColor throws
            // IllegalArgumentException if the "#"-prefixed code is not a valid color.
            colors.add(Color.parseColor("#" + ToolUtils.getRandColorCode()));
        }
        PieChartManagger mChartManagger = new PieChartManagger(pieChat1);
        mChartManagger.showSolidPieChart(pieEntries, colors);
    }

    private void showScatterChart() {
        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // Same steps as showRetailChart, but over the scatter-chart list and drawn into pieChat2
        // as the same kind of solid pie chart.
        for (GoodsDataChartDto.ScatterChartBean scatterChartBean : goodsDataChartDto.getScatterChart()) {
            pieEntries.add(new PieEntry(Float.parseFloat(scatterChartBean.getGoodsCount()), scatterChartBean.getGoodsName()));
            colors.add(Color.parseColor("#" + ToolUtils.getRandColorCode()));
        }
        PieChartManagger mChartManagger = new PieChartManagger(pieChat2);
        mChartManagger.showSolidPieChart(pieEntries, colors);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_chart_analysis;
    }

}
