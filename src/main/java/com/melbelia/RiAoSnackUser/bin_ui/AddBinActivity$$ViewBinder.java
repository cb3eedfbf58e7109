/*
 * Wires AddBinActivity's bound fields and its submit click: bind finds each required view in
 * source and casts it into the matching field, and unbind sets those fields back to null.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class AddBinActivity$$ViewBinder<T extends AddBinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.rcy_bin, "field 'rcyBin'");
    target.rcyBin = finder.castView(view, R.id.rcy_bin, "field 'rcyBin'");
    // findRequiredView throws when the view is missing, quoting the description string; btn_submit
    // also gets a debouncing listener that drops rapid repeat clicks and forwards the rest to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_orderSn, "field 'txtOrderSn'");
    target.txtOrderSn = finder.castView(view, R.id.txt_orderSn, "field 'txtOrderSn'");
  }

  @Override
  public void unbind(T target) {
    // Drops the references to the views once they are no longer needed.
    target.toolbarTitle = null;
    target.rcyBin = null;
    target.btnSubmit = null;
    target.txtOrderSn = null;
  }
}
