/*
 * Binds GoodsDataAnalysisActivity's annotated fields to its layout. bind finds each required view
 * by id, failing with the quoted field name when one is missing, and casts it to the field's type.
 * The three rows rl_1, rl_2 and rl_3 also get click listeners that all forward to
 * target.onViewClicked, which tells them apart by view id. unbind nulls every field that bind set.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.view.View;

import com.melbelia.RiAoSnackUser.R;

public class GoodsDataAnalysisActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.operationalData.GoodsDataAnalysisActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img_2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.rcy_data, "field 'rcyData'");
    target.rcyData = finder.castView(view, R.id.rcy_data, "field 'rcyData'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a fast double tap opens the period picker only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_start, "field 'txtStart'");
    target.txtStart = finder.castView(view, R.id.txt_start, "field 'txtStart'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
    // Same forwarding for the start-date row, which onViewClicked maps to picking the start date.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_end, "field 'txtEnd'");
    target.txtEnd = finder.castView(view, R.id.txt_end, "field 'txtEnd'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
    // In onViewClicked, rl_3 maps to picking the end date.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zdy, "field 'llZdy'");
    target.llZdy = finder.castView(view, R.id.ll_zdy, "field 'llZdy'");
    view = finder.findRequiredView(source, R.id.txt_period, "field 'txtPeriod'");
    target.txtPeriod = finder.castView(view, R.id.txt_period, "field 'txtPeriod'");
  }

  /**
   * Clears exactly the twelve fields set in bind, so the activity no longer holds those views. The
   * click listeners on rl1, rl2 and rl3 are not removed here.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.rcyData = null;
    target.rl1 = null;
    target.txtStart = null;
    target.rl2 = null;
    target.txtEnd = null;
    target.rl3 = null;
    target.llZdy = null;
    target.txtPeriod = null;
  }
}
