/*
 * Connects WriteLogisticsNumberActivity to its layout: bind looks up six views by id, casts each
 * into the matching activity field, and makes rl_company also forward debounced taps to
 * onViewClicked with the tapped view. unbind nulls the same six fields.
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class WriteLogisticsNumberActivity$$ViewBinder<T extends WriteLogisticsNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so every one of these views must exist.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.txt_company, "field 'txtCompany'");
    target.txtCompany = finder.castView(view, R.id.txt_company, "field 'txtCompany'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
    target.rlCompany = finder.castView(view, R.id.rl_company, "field 'rlCompany'");
    // Debouncing ignores further taps until the current click has been handled, so a quick double
    // tap opens the company picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_logisticsSn, "field 'etLogisticsSn'");
    target.etLogisticsSn = finder.castView(view, R.id.et_logisticsSn, "field 'etLogisticsSn'");
    view = finder.findRequiredView(source, R.id.et_explain, "field 'etExplain'");
    target.etExplain = finder.castView(view, R.id.et_explain, "field 'etExplain'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.txtCompany = null;
    target.img1 = null;
    target.rlCompany = null;
    target.etLogisticsSn = null;
    target.etExplain = null;
  }
}
