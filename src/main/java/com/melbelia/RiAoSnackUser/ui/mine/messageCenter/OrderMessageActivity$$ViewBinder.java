/*
 * Wires an OrderMessageActivity's recycler, refresh layout and tip layout fields to their views,
 * and clears them again.
 */
package com.melbelia.RiAoSnackUser.ui.mine.messageCenter;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class OrderMessageActivity$$ViewBinder<T extends OrderMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found by id in source and cast to the field's type; the quoted text
   * names the field if the view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.atyRecycler = finder.castView(finder.findRequiredView(source, R.id.aty_recycler, "field 'atyRecycler'"), R.id.aty_recycler, "field 'atyRecycler'");
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
    target.tipLayout = finder.castView(finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'"), R.id.tipLayout, "field 'tipLayout'");
  }

  /**
   * Nulling the fields stops the target holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.atyRecycler = null;
    target.refreshView = null;
    target.tipLayout = null;
  }
}
