/*
 * Binds a BinMainActivity's toolbar, list, refresh layout and tip layout from the given source
 * into its fields, and sends logout-button clicks to onViewClicked. Every lookup is required, so a
 * missing id makes bind fail with the quoted description. unbind clears the same four fields.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melbelia.RiAoSnackUser.R;

public class BinMainActivity$$ViewBinder<T extends BinMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.aty_recycler, "field 'atyRecycler'");
    target.atyRecycler = finder.castView(view, R.id.aty_recycler, "field 'atyRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    // The logout button is looked up only to attach a listener and is kept in no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_logot, "method 'onViewClicked'");
    // Each click is passed on to onViewClicked, with rapid repeat taps filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.atyRecycler = null;
    target.refreshView = null;
    target.tipLayout = null;
  }
}
