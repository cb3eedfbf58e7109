/*
 * Assigns EvaluateActivity's two bound fields from the views with matching ids in the source, and
 * clears them on unbind. Both lookups use findRequiredView, so a layout missing either id fails
 * during bind instead of leaving a field null.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.Toolbar;

public class EvaluateActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.order.EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.rcy_goods_evaluate, "field 'rcyGoodsEvaluate'");
    target.rcyGoodsEvaluate = finder.castView(view, R.id.rcy_goods_evaluate, "field 'rcyGoodsEvaluate'");
  }

  /**
   * Nulls both references so the activity stops holding its views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.rcyGoodsEvaluate = null;
  }
}
