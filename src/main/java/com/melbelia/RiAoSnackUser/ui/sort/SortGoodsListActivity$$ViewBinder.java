/*
 * Copies four views from source into SortGoodsListActivity's fields. bind looks up each one by
 * resource id as a required view, casts it to the field's declared type and stores it. unbind
 * clears the same four fields to null. The quoted field names only label the error raised if a
 * view is missing.
 */
package com.melbelia.RiAoSnackUser.ui.sort;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class SortGoodsListActivity$$ViewBinder<T extends SortGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.aty_goods_recycler, "field 'atyGoodsRecycler'");
    target.atyGoodsRecycler = finder.castView(view, R.id.aty_goods_recycler, "field 'atyGoodsRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity's view fields stay null until bind runs again.
    target.toolbarTitle = null;
    target.atyGoodsRecycler = null;
    target.refreshView = null;
    target.tipLayout = null;
  }
}
