/*
 * Connects RegisterFiveActivity's btnHome field to the btn_home view and sends its clicks,
 * debounced, to onViewClicked. unbind clears that field, so bind must run before btnHome is read.
 */
package com.melbelia.RiAoSnackUser.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class RegisterFiveActivity$$ViewBinder<T extends RegisterFiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = finder.castView(view, R.id.btn_home, "field 'btnHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler gets the clicked view and switches on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnHome = null;
  }
}
