/*
 * Binds an InputOrderSnActivity's toolbar, order-number field, add button and order-picking row
 * from the given source. It also routes add-button clicks to onViewClicked. unbind clears all four
 * fields.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class InputOrderSnActivity$$ViewBinder<T extends InputOrderSnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_sn, "field 'etSn'");
    target.etSn = finder.castView(view, R.id.et_sn, "field 'etSn'");
    // btn_add is both stored in a field and given a listener, so its description names both. A
    // missing view fails with that text.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The selecg_order view is stored in the field linearLayout. The id and field names differ.
    view = finder.findRequiredView(source, R.id.selecg_order, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.selecg_order, "field 'linearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.etSn = null;
    target.btnAdd = null;
    target.linearLayout = null;
  }
}
