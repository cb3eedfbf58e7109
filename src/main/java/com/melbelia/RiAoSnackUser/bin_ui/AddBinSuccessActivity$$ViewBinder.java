/*
 * Binds AddBinSuccessActivity's btnHome: bind finds the required btn_home view, stores it in the
 * field and attaches a debouncing listener that forwards clicks to onViewClicked; unbind clears
 * the field again.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class AddBinSuccessActivity$$ViewBinder<T extends AddBinSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = finder.castView(view, R.id.btn_home, "field 'btnHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnHome = null;
  }
}
