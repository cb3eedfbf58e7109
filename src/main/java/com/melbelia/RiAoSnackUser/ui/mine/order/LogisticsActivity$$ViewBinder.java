/*
 * Looks up each of LogisticsActivity's bound views by id in the source and casts it to the field's
 * type, then clears every field on unbind. Because each lookup is required, a layout missing any
 * of these ids fails during bind instead of leaving a field null.
 */
package com.melbelia.RiAoSnackUser.ui.mine.order;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melbelia.RiAoSnackUser.R;
import com.melbelia.RiAoSnackUser.widget.MYListView;
import com.library.widget.TipLayout;

public class LogisticsActivity$$ViewBinder<T extends com.melbelia.RiAoSnackUser.ui.mine.order.LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * castView converts to the declared field type, so a view whose class does not match its field,
   * such as something other than a TextView at txt_com, fails here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_logistics, "field 'lvLogistics'");
    target.lvLogistics = finder.castView(view, R.id.lv_logistics, "field 'lvLogistics'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tipLayout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.txt_com, "field 'txtCom'");
    target.txtCom = finder.castView(view, R.id.txt_com, "field 'txtCom'");
    view = finder.findRequiredView(source, R.id.txt_nu, "field 'txtNu'");
    target.txtNu = finder.castView(view, R.id.txt_nu, "field 'txtNu'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    target.lvLogistics = null;
    target.tipLayout = null;
    target.txtCom = null;
    target.txtNu = null;
    target.scrollView = null;
  }
}
