/*
 * Binds a MainActivity's toolbar, list, refresh layout and tip layout from the given source into
 * its fields. Every lookup is required, so a missing id makes bind fail with the quoted
 * description.
 */
package com.melbelia.RiAoSnackUser.bin_ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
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
  }

  /**
   * Clears the same four fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.atyRecycler = null;
    target.refreshView = null;
    target.tipLayout = null;
  }
}
