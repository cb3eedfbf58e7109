/*
 * Connects SelectReasonActivity to its layout: bind looks up rcy_reason and stores it in
 * rcyReason, and wires btn_ok so that each debounced tap calls target.onClick().
 */
package com.melbelia.RiAoSnackUser.ui.mine.afterSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class SelectReasonActivity$$ViewBinder<T extends SelectReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_reason, "field 'rcyReason'");
    target.rcyReason = finder.castView(view, R.id.rcy_reason, "field 'rcyReason'");
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the list field is cleared here; the listener set on btn_ok stays attached to that view.
    target.rcyReason = null;
  }
}
