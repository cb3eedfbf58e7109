/*
 * Connects the three view fields of GoodsEvaluateListActivity to its layout. bind looks up each
 * required view by id in the source and casts it into the matching field. unbind sets the same
 * fields back to null.
 */
package com.melbelia.RiAoSnackUser.ui.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;

public class GoodsEvaluateListActivity$$ViewBinder<T extends GoodsEvaluateListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description passed here lets a missing id or a failed cast be reported by field
    // name.
    view = finder.findRequiredView(source, R.id.aty_recycler, "field 'atyRecycler'");
    target.atyRecycler = finder.castView(view, R.id.aty_recycler, "field 'atyRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
  }

  @Override
  public void unbind(T target) {
    target.atyRecycler = null;
    target.refreshView = null;
    target.tipLayout = null;
  }
}
