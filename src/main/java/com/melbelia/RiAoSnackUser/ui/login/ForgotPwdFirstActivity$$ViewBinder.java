/*
 * Binds ForgotPwdFirstActivity's toolbar, phone field, code button and code field into its fields,
 * and routes clicks on the code button to onViewClicked. unbind later clears the four fields. Each
 * lookup is required, so bind fails with the description string if any id is missing from the
 * layout.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class ForgotPwdFirstActivity$$ViewBinder<T extends ForgotPwdFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The description names both the field and the click method, so a missing-view error shows
    // which bindings needed this view.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap sends only one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The click listener stays set on the view itself.
    target.toolbarTitle = null;
    target.etPhone = null;
    target.btnCode = null;
    target.etCode = null;
  }
}
