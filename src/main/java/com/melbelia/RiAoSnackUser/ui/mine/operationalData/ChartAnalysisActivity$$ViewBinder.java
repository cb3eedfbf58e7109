/*
 * Binds ChartAnalysisActivity's annotated fields to its layout. bind finds the toolbar title and
 * both pie charts by id in source, failing with the quoted field name if one is missing, and casts
 * each to its field's type. unbind clears the same three fields.
 */
package com.melbelia.RiAoSnackUser.ui.mine.operationalData;

import android.view.View;

import com.melbelia.RiAoSnackUser.R;

public class ChartAnalysisActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.operationalData.ChartAnalysisActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.pie_chat1, "field 'pieChat1'");
    target.pieChat1 = finder.castView(view, R.id.pie_chat1, "field 'pieChat1'");
    view = finder.findRequiredView(source, R.id.pie_chat2, "field 'pieChat2'");
    target.pieChat2 = finder.castView(view, R.id.pie_chat2, "field 'pieChat2'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.pieChat1 = null;
    target.pieChat2 = null;
  }
}
