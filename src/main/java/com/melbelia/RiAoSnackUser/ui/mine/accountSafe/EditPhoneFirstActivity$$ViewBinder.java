/*
 * Attaches EditPhoneFirstActivity's four views by id: the toolbar, the phone and code inputs, and
 * the code button. The code button also gets a debounced click listener that calls onViewClicked
 * with the clicked view. unbind nulls those four fields but leaves the listener on the button.
 */
package com.melbelia.RiAoSnackUser.ui.mine.accountSafe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class EditPhoneFirstActivity$$ViewBinder<T extends EditPhoneFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // btn_code is the only view given a listener here; the toolbar's right action is set up by the
    // activity in initListener.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.etPhone = null;
    target.btnCode = null;
    target.etCode = null;
  }
}
