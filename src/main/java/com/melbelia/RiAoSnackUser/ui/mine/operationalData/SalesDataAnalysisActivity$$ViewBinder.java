/*
 * Connects the sales analysis screen's view fields to the views of its layout and sends clicks on
 * its three selector rows to one handler. bind looks up each view by resource id, casts it to the
 * field's type and stores it on the target, so every one of these ids must exist in the inflated
 * layout. unbind clears the same fifteen fields so the screen no longer holds the views. The three
 * RelativeLayouts rl1, rl2 and rl3 each get a listener that forwards the clicked view to
 * onViewClicked, which tells them apart by id.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.AAChartCoreLib.AAChartConfiger.AAChartView;
import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;
import com.github.mikephil.charting.charts.LineChart;

public class SalesDataAnalysisActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.operationalData.SalesDataAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description names
    // the field in the error, so a layout lacking any of these ids fails at bind time rather than
    // later as a null field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img_2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.lc_data, "field 'lcData'");
    target.lcData = finder.castView(view, R.id.lc_data, "field 'lcData'");
    view = finder.findRequiredView(source, R.id.rcy_data, "field 'rcyData'");
    target.rcyData = finder.castView(view, R.id.rcy_data, "field 'rcyData'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap opens only one picker; the same pattern repeats for rl2
    // and rl3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_start, "field 'txtStart'");
    target.txtStart = finder.castView(view, R.id.txt_start, "field 'txtStart'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_end, "field 'txtEnd'");
    target.txtEnd = finder.castView(view, R.id.txt_end, "field 'txtEnd'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zdy, "field 'llZdy'");
    target.llZdy = finder.castView(view, R.id.ll_zdy, "field 'llZdy'");
    view = finder.findRequiredView(source, R.id.txt_period, "field 'txtPeriod'");
    target.txtPeriod = finder.castView(view, R.id.txt_period, "field 'txtPeriod'");
    view = finder.findRequiredView(source, R.id.chart_data, "field 'chartData'");
    target.chartData = finder.castView(view, R.id.chart_data, "field 'chartData'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views.
    target.toolbarTitle = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.lcData = null;
    target.rcyData = null;
    target.llData = null;
    target.rl1 = null;
    target.txtStart = null;
    target.rl2 = null;
    target.txtEnd = null;
    target.rl3 = null;
    target.llZdy = null;
    target.txtPeriod = null;
    target.chartData = null;
  }
}
