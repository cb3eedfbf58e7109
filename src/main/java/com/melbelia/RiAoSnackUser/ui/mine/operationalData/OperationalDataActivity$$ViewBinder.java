/*
 * Binds OperationalDataActivity's seven view fields and routes taps on its two entry rows back to
 * the activity. Each id is looked up with findRequiredView, so a layout lacking any of them makes
 * bind throw an exception naming the field, and castView then gives the field its declared type.
 * Both rows share onViewClicked, which tells them apart by the clicked view's id. unbind nulls
 * every field.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class OperationalDataActivity$$ViewBinder<T extends OperationalDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = finder.castView(view, R.id.rl_4, "field 'rl4'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Uses the same listener setup as rl_4; onViewClicked reads the clicked view's id to choose
    // the destination.
    view = finder.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = finder.castView(view, R.id.rl_5, "field 'rl5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_allBalance, "field 'txtAllBalance'");
    target.txtAllBalance = finder.castView(view, R.id.txt_allBalance, "field 'txtAllBalance'");
    view = finder.findRequiredView(source, R.id.txt_rebateBalance, "field 'txtRebateBalance'");
    target.txtRebateBalance = finder.castView(view, R.id.txt_rebateBalance, "field 'txtRebateBalance'");
    view = finder.findRequiredView(source, R.id.txt_balance, "field 'txtBalance'");
    target.txtBalance = finder.castView(view, R.id.txt_balance, "field 'txtBalance'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, while the click listeners stay attached to the views
    // themselves.
    target.toolbarTitle = null;
    target.rlTop = null;
    target.rl4 = null;
    target.rl5 = null;
    target.txtAllBalance = null;
    target.txtRebateBalance = null;
    target.txtBalance = null;
  }
}
