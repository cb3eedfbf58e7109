/*
 * Wires the views of a ForgotPayPwdFirstActivity into its fields. Each required view is looked up
 * by id in source and cast to its field type, and the code button also gets a debounced click
 * listener that calls onViewClicked. unbind sets all four fields back to null.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class ForgotPayPwdFirstActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.accountSafe.ForgotPayPwdFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // DebouncingOnClickListener drops taps that arrive while a previous one is still being
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.etPhone = null;
    target.btnCode = null;
    target.etCode = null;
  }
}
