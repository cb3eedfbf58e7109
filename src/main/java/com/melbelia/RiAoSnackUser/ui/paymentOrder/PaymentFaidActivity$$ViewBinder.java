/*
 * Wires PaymentFaidActivity's views: bind finds the toolbar title and two buttons in source, casts
 * each into the target's fields, and sends clicks on both buttons to target.onViewClicked; unbind
 * clears the three fields.
 */
package com.melbelia.RiAoSnackUser.ui.paymentOrder;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class PaymentFaidActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.paymentOrder.PaymentFaidActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.<Toolbar>castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.<Button>castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // The debouncing listener drops a repeat click that fires right after the first, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_re_pay, "field 'btnRePay' and method 'onViewClicked'");
    target.btnRePay = finder.<Button>castView(view, R.id.btn_re_pay, "field 'btnRePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.toolbarTitle = null;
    target.btnCancel = null;
    target.btnRePay = null;
  }
}
